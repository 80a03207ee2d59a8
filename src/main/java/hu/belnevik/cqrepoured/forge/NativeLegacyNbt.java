/*
 * Upgrades a saved NBT tree in place with two full recursive passes. The first pass rewrites
 * renamed ids, empties placeholder or spent stacks, and moves a top-level Damage into the stack's
 * "tag" for damageable mod items. The second pass sends legacy entity and block-entity compounds
 * through the vanilla data fixer, and sends item-shaped compounds to NativeItemStacks.upgradeNbt.
 * The order matters, because the second pass reads the ids and Damage layout that the first pass
 * wrote. Compounds are emptied and refilled rather than swapped, so the parent containers keep
 * holding the same objects.
 */
package hu.belnevik.cqrepoured.forge;

import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import net.minecraft.SharedConstants;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.util.datafix.fixes.References;

/** Applies explicit CQR legacy rules and vanilla DataFixerUpper to persistent payloads. */
public final class NativeLegacyNbt {

    /**
     * A compound counts as a legacy container only when its id is in this set and it also carries
     * an old-format marker: Text1, Patterns, or an Items entry with Count.
     */
    private static final Set<String> LEGACY_CONTAINERS = Set.of(
            "minecraft:chest", "minecraft:trapped_chest", "minecraft:furnace", "minecraft:hopper", "minecraft:dispenser",
            "minecraft:dropper", "minecraft:brewing_stand", "minecraft:sign", "minecraft:banner", "minecraft:skull");

    /**
     * Mutates the argument; the caller keeps using the same object afterwards.
     */
    public static void normalizeTree(CompoundTag tag) {
        prepareModDamage(tag);
        convert(tag);
    }

    private static void prepareModDamage(Tag value) {
        if (value instanceof CompoundTag tag) {
            String id = tag.getString("id").orElse("");
            String mapped = NativeLegacyIds.resolve(id);
            if (!id.equals(mapped)) {
                tag.putString("id", mapped);
            }
            // This reads as A || (B && C && D): placer ids (tested on the original id) are always
            // wiped, while a stack with a Count of zero or less is wiped only if its mapped id
            // parses and is a registered item.
            if (id.startsWith("cqrepoured:dungeon_placer_")
                    || tag.contains("Count") && tag.getIntOr("Count", 0) <= 0 && Identifier.tryParse(mapped) != null
                    && BuiltInRegistries.ITEM.containsKey(Identifier.parse(mapped))) {
                // The slot is kept so that the emptied entry still holds its inventory position,
                // with -1 meaning absent. The return skips recursion, because a cleared compound
                // has no children left.
                int slot = tag.getIntOr("Slot", -1);
                clear(tag);
                if (slot >= 0) {
                    tag.putInt("Slot", slot);
                }
                return;
            }
            // For damageable cqrepoured items, {id, Count:1, Damage:12} becomes {id, Count:1,
            // tag:{Damage:12}}. The existing "tag" is copied and stored back so its other keys
            // survive.
            if (tag.contains("Count") && tag.contains("Damage") && mapped.startsWith("cqrepoured:")
                    && BuiltInRegistries.ITEM.containsKey(Identifier.parse(mapped))
                    && BuiltInRegistries.ITEM.getValue(Identifier.parse(mapped)).getDefaultInstance().isDamageableItem()) {
                CompoundTag data = tag.getCompoundOrEmpty("tag").copy();
                data.putInt("Damage", tag.getIntOr("Damage", 0));
                tag.put("tag", data);
                tag.remove("Damage");
            }
            // Recurses into every child, including a "tag" built just above. Only the child
            // compounds change, not this map's key set.
            for (Map.Entry<String, Tag> child : tag.entrySet()) {
                prepareModDamage(child.getValue());
            }
        } else if (value instanceof ListTag list) {
            for (Tag child : list) {
                prepareModDamage(child);
            }
        }
    }

    private static void convert(Tag value) {
        if (value instanceof CompoundTag tag) {
            String id = tag.getString("id").orElse("");
            Identifier key = Identifier.tryParse(id);
            // An entity must have an older or missing DataVersion, a registered entity-type id,
            // and at least one marker of old mob data.
            boolean entity = tag.getIntOr("DataVersion", 0) < SharedConstants.getCurrentVersion().dataVersion().version()
                    && key != null && BuiltInRegistries.ENTITY_TYPE.containsKey(key)
                    && (tag.contains("HandItems") || tag.contains("ArmorItems") || tag.contains("Attributes")
                            || tag.contains("HealF") || tag.getString("CustomName").isPresent());
            boolean container = LEGACY_CONTAINERS.contains(id) && (tag.contains("Text1") || tag.contains("Patterns")
                    || tag.getListOrEmpty("Items").stream().anyMatch(child -> child instanceof CompoundTag item
                    && item.contains("Count")));
            if (entity || container) {
                // The fixer works on a copy, and the result is written back only at the end.
                CompoundTag working = tag.copy();
                // Mod entities are shown to the fixer as zombies so that the zombie rules run on
                // their equipment and attribute data. The real id is put back after the fix.
                if (entity && key.getNamespace().equals("cqrepoured")) {
                    working.putString("id", "minecraft:zombie");
                }
                // The first pass renamed these to the new ids; here they go back to the names the
                // fixer reads at data version 1343.
                if (entity && id.equals("minecraft:vindicator")) {
                    working.putString("id", "minecraft:vindication_illager");
                }
                if (entity && id.equals("minecraft:evoker")) {
                    working.putString("id", "minecraft:evocation_illager");
                }
                // Entities are fixed as ENTITY and containers as BLOCK_ENTITY, from version 1343
                // up to the running game's data version.
                CompoundTag upgraded = (CompoundTag) DataFixers.getDataFixer().update(
                        entity ? References.ENTITY : References.BLOCK_ENTITY,
                        new Dynamic<>(NbtOps.INSTANCE, working), 1343,
                        SharedConstants.getCurrentVersion().dataVersion().version()).getValue();
                // Restoring the original id and stamping the current DataVersion makes a later run
                // fail the entity test, so a compound is not fixed twice.
                upgraded.putString("id", id);
                upgraded.putInt("DataVersion", SharedConstants.getCurrentVersion().dataVersion().version());
                replace(tag, upgraded);
            } else if ((tag.contains("Count") || tag.contains("count") || tag.contains("components"))
                    && key != null && BuiltInRegistries.ITEM.containsKey(key)) {
                // If upgradeNbt returns the very same compound, replace does nothing.
                replace(tag, NativeItemStacks.upgradeNbt(tag));
            }
            // Recursion runs after replacement, so it walks the upgraded content and also visits
            // items nested inside fixed entities and containers.
            for (Map.Entry<String, Tag> child : tag.entrySet()) {
                convert(child.getValue());
            }
        } else if (value instanceof ListTag list) {
            for (Tag child : list) {
                convert(child);
            }
        }
    }

    private static void clear(CompoundTag tag) {
        // Iterates over a copy of the keys, because removing entries while walking the live key
        // set would fail.
        for (String key : new ArrayList<>(tag.keySet())) {
            tag.remove(key);
        }
    }

    private static void replace(CompoundTag target, CompoundTag source) {
        // Without this guard, clearing the target would also empty the source before the merge.
        if (target == source) {
            return;
        }
        clear(target);
        // The merge copies every entry of source into the now-empty target.
        target.merge(source);
    }

    private NativeLegacyNbt() {
    }
}
