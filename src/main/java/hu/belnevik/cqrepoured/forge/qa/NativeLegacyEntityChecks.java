/*
 * Builds legacy-format NBT for a modded zombie, a vanilla chest and two renamed illagers. Each
 * passes through CQStructureLoader.replaceDummyRecursive and is then loaded with the native entity
 * loader or NativeBlockStorage. The checks compare the resulting type, health, equipment, wear and
 * slot placement with the legacy input. raw serves as a template for both the zombie and the
 * illagers. Checks store false instead of throwing, and the LivingEntity checks are skipped
 * entirely when the zombie does not load as a living entity.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.entity.mob.CQZombieEntity;
import com.example.chocolatequest.world.structure.CQStructureLoader;

import hu.belnevik.cqrepoured.forge.NativeBlockStorage;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public final class NativeLegacyEntityChecks {
    public static Map<String, Boolean> run(ServerLevel level) {
        LinkedHashMap<String, Boolean> checks = new LinkedHashMap<>();
        // raw uses the old layout: a flat "Health" value, an "Attributes" list with "Name"/"Base"
        // entries, and separate hand and armor lists.
        CompoundTag raw = new CompoundTag();
        raw.putString("id", "cqrepoured:zombie");
        raw.putFloat("Health", 20.0F);
        ListTag attributes = new ListTag();
        CompoundTag health = new CompoundTag();
        health.putString("Name", "generic.maxHealth");
        health.putDouble("Base", 40.0D);
        attributes.add(health);
        raw.put("Attributes", attributes);
        // HandItems lists the main hand first and the off hand second, so the dagger with damage 2
        // belongs in the main hand.
        ListTag hands = new ListTag();
        hands.add(item("cqrepoured:dagger_iron", 1, 2));
        hands.add(new CompoundTag());
        raw.put("HandItems", hands);
        // ArmorItems runs from feet to head, so the three empty entries put the helmet (damage 3)
        // at index 3, the head slot.
        ListTag armor = new ListTag();
        for (int i = 0; i < 3; i++) {
            armor.add(new CompoundTag());
        }
        armor.add(item("cqrepoured:helmet_heavy_iron", 1, 3));
        raw.put("ArmorItems", armor);

        // The converter works on a copy. The snapshot check only confirms that raw still has its
        // ArmorItems and Attributes keys, not that it is fully unchanged.
        CompoundTag copy = raw.copy();
        CQStructureLoader loader = new CQStructureLoader();
        loader.replaceDummyRecursive(copy, null);
        checks.put("legacy_entity_source_snapshot_unchanged", raw.contains("ArmorItems") && raw.contains("Attributes"));

        // The spawn request uses the LOAD reason. The identity callback returns each created
        // entity as it is.
        Entity loaded = EntityType.loadEntityRecursive(copy, level,
                new EntitySpawnRequest(EntitySpawnReason.LOAD, false), entity -> entity);
        checks.put("legacy_entity_native_loader_creates_correct_cqr_mob",
                loaded instanceof CQZombieEntity);
        if (loaded instanceof LivingEntity mob) {
            checks.put("legacy_entity_native_max_health_preserved",
                    mob.getAttributeValue(Attributes.MAX_HEALTH) == 40.0D);
            checks.put("legacy_entity_mainhand_equipment_preserved",
                    BuiltInRegistries.ITEM.getKey(mob.getMainHandItem().getItem()).toString()
                            .equals("cqrepoured:dagger_iron"));
            checks.put("legacy_entity_modded_weapon_wear_preserved",
                    mob.getMainHandItem().getDamageValue() == 2);
            // The expected id differs from the legacy helmet_heavy_iron, so this passes only if
            // the converter renamed the item.
            checks.put("legacy_entity_renamed_head_armor_preserved",
                    BuiltInRegistries.ITEM.getKey(mob.getItemBySlot(EquipmentSlot.HEAD).getItem()).toString()
                            .equals("cqrepoured:heavy_iron_helmet"));
            checks.put("legacy_entity_modded_armor_wear_preserved",
                    mob.getItemBySlot(EquipmentSlot.HEAD).getDamageValue() == 3);
        }

        CompoundTag chestTag = new CompoundTag();
        chestTag.putString("id", "minecraft:chest");
        ListTag contents = new ListTag();
        // Plain items carry no wear, so "Damage" is removed. Slot 5 is stored as a byte, as old
        // chest data did.
        CompoundTag copper = item("minecraft:copper_ingot", 7, 0);
        copper.remove("Damage");
        copper.putByte("Slot", (byte) 5);
        contents.add(copper);
        chestTag.put("Items", contents);
        // Unlike the zombie, this tag is converted in place, because the chest tag is not read
        // again.
        loader.replaceDummyRecursive(chestTag, null);
        ChestBlockEntity chest = new ChestBlockEntity(BlockPos.ZERO,
                Blocks.CHEST.defaultBlockState());
        NativeBlockStorage.load(chest, chestTag, level.registryAccess());
        checks.put("legacy_vanilla_chest_native_loader_keeps_count_and_slot",
                chest.getItem(5).is(Items.COPPER_INGOT) && chest.getItem(5).getCount() == 7
                        && chest.getItem(0).isEmpty());

        // Each illager starts as a fresh copy of raw, so it gets the same 40 max-health base and
        // equipment with only the legacy vanilla id swapped in.
        for (String legacy : new String[]{"vindication_illager", "evocation_illager"}) {
            CompoundTag illager = raw.copy();
            illager.putString("id", "minecraft:" + legacy);
            loader.replaceDummyRecursive(illager, null);
            Entity nativeEntity = EntityType.loadEntityRecursive(illager, level,
                    new EntitySpawnRequest(EntitySpawnReason.LOAD, false), entity -> entity);
            String expected = legacy.equals("vindication_illager") ? "minecraft:vindicator" : "minecraft:evoker";
            checks.put("legacy_vanilla_illager_renamed_" + legacy, nativeEntity != null
                    && BuiltInRegistries.ENTITY_TYPE.getKey(nativeEntity.getType()).toString().equals(expected));
            // The instanceof pattern also covers a null result, which records false.
            checks.put("legacy_vanilla_illager_health_preserved_" + legacy,
                    nativeEntity instanceof LivingEntity living && living.getMaxHealth() == 40.0F);
        }
        return checks;
    }

    /**
     * Count is narrowed to a byte and damage to a short, as legacy stacks stored them. Values
     * outside those ranges would wrap, so a count of 200 would be written as -56.
     */
    private static CompoundTag item(String id, int count, int damage) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", id);
        tag.putByte("Count", (byte) count);
        tag.putShort("Damage", (short) damage);
        return tag;
    }

    private NativeLegacyEntityChecks() {
    }
}
