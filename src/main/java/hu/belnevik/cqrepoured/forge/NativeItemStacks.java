/*
 * Saves and loads item stacks and whole containers as NBT, using the item stack codec with a
 * registry lookup. parse first runs upgradeNbt, which brings old saved stacks to the current
 * format. It maps legacy ids through NativeLegacyIds, moves a flat Damage into "tag" for
 * damageable cqrepoured items, and runs the game's data fixer. For soul bottles it also flattens a
 * nested entity tag. Containers are stored as a list of non-empty stacks, each carrying its index
 * in "Slot".
 */
package hu.belnevik.cqrepoured.forge;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Dynamic;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.SharedConstants;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public final class NativeItemStacks {
    public static Tag save(ItemStack stack, HolderLookup.Provider lookup) {
        // Throws if encoding fails. OPTIONAL_CODEC also accepts an empty stack.
        return ItemStack.OPTIONAL_CODEC.encodeStart(lookup.createSerializationContext(NbtOps.INSTANCE), stack).getOrThrow();
    }
    public static ItemStack parse(HolderLookup.Provider lookup, CompoundTag tag) {
        // An explicit Count of zero or below means empty, so decoding is skipped.
        if (tag.contains("Count") && tag.getIntOr("Count", 0) <= 0) return ItemStack.EMPTY;
        // A stack that fails to decode is logged and read as empty; the exception is not passed
        // on.
        return ItemStack.OPTIONAL_CODEC
                .parse(lookup.createSerializationContext(NbtOps.INSTANCE), upgradeNbt(tag))
                .resultOrPartial(error -> LogUtils.getLogger().warn("Invalid saved CQR item: {}", error))
                .orElse(ItemStack.EMPTY);
    }
    public static CompoundTag upgradeNbt(CompoundTag tag) {
        // The empty result keeps "Slot" so loadContainer can still place it; a missing Slot
        // becomes -1.
        if (tag.contains("Count") && tag.getIntOr("Count", 0) <= 0) {
            CompoundTag empty = new CompoundTag();
            if (tag.contains("Slot")) empty.putInt("Slot", tag.getIntOr("Slot", -1));
            return empty;
        }
        CompoundTag value = tag;
        String id = tag.getString("id").orElse("");
        String namespacedId = NativeLegacyIds.resolve(id);
        // The input tag is copied before any change, so the caller's tag is never modified.
        if (!id.equals(namespacedId)) {
            value = tag.copy();
            value.putString("id", namespacedId);
        }
        // For example, a cqrepoured damageable item with Damage 5 gets tag.Damage 5 and loses the
        // top-level key.
        if (value.contains("Damage") && namespacedId.startsWith("cqrepoured:") && BuiltInRegistries.ITEM.containsKey(Identifier.parse(namespacedId)) && BuiltInRegistries.ITEM.getValue(Identifier.parse(namespacedId)).getDefaultInstance().isDamageableItem()) {
            value = value.copy();
            CompoundTag componentTag = value.getCompoundOrEmpty("tag").copy();
            componentTag.putInt("Damage", value.getIntOr("Damage", 0));
            value.put("tag", componentTag);
            value.remove("Damage");
        }
        // Stacks still carrying a flat Damage are upgraded from data version 1343, others from 3700.
        if (tag.contains("Count") || tag.contains("tag") || tag.contains("Damage")) {
            int version = value.contains("Damage") ? 1343 : 3700;
            value = (CompoundTag) DataFixers.getDataFixer().update(References.ITEM_STACK, new Dynamic<>(NbtOps.INSTANCE, value.copy()), version, SharedConstants.getCurrentVersion().dataVersion().version()).getValue();
        }
        if (namespacedId.equals("cqrepoured:soul_bottle")) {
            CompoundTag components = value.getCompoundOrEmpty("components");
            CompoundTag custom = components.getCompoundOrEmpty("minecraft:custom_data");
            // Flattening is skipped when custom data already has an id at top level.
            if (!custom.contains("id")) {
                // The first of these keys whose compound holds an id wins, and its contents
                // replace that key in custom data.
                for (String key : new String[] {"EntityIn", "EntityTag", "entity"}) {
                    CompoundTag entity = custom.getCompoundOrEmpty(key);
                    if (!entity.contains("id")) continue;
                    value = value.copy();
                    components = components.copy();
                    CompoundTag flattenedCustom = custom.copy();
                    flattenedCustom.remove(key); flattenedCustom.merge(entity.copy());
                    NativeLegacyNbt.normalizeTree(flattenedCustom);
                    components.put("minecraft:custom_data", flattenedCustom);
                    value.put("components", components);
                    break;
                }
            }
        }
        return value;
    }
    public static ListTag saveContainer(Container container, HolderLookup.Provider lookup) {
        ListTag output = new ListTag();
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (stack.isEmpty()) continue;
            // The encoded tag is copied before "Slot" is added, so the codec's result is not
            // changed.
            CompoundTag entry = ((CompoundTag) save(stack, lookup)).copy();
            entry.putInt("Slot", i); output.add(entry);
        }
        return output;
    }
    public static void loadContainer(Container container, ListTag input, HolderLookup.Provider lookup) {
        // Starting from all-empty slots means any slot missing from the list is cleared on load.
        ArrayList<ItemStack> next = new ArrayList<>(Collections.nCopies(container.getContainerSize(), ItemStack.EMPTY));
        for (int i = 0; i < input.size(); i++) {
            CompoundTag entry = input.getCompoundOrEmpty(i);
            // An entry without Slot uses its list position. Out-of-range slots are dropped, and
            // for a repeated slot the later entry wins.
            int slot = entry.contains("Slot") ? entry.getIntOr("Slot", -1) : i;
            if (slot >= 0 && slot < next.size()) next.set(slot, parse(lookup, entry));
        }
        for (int i = 0; i < next.size(); i++) container.setItem(i, next.get(i));
    }
    private NativeItemStacks() {}
}
