/*
 * Builds spawner data in the legacy format and places it through `CQStructureLoader`. The data is
 * a soul bottle in slot 4 holding a 40-health zombie with a worn dagger, plus a spawn count of 3.
 * It then checks that the placed spawner converted to native form, that its inventory survives a
 * save and reload, and that activating it spawns three mobs carrying the authored data. Living
 * entities already inside the test box are recorded first, so only newcomers are counted and only
 * newcomers are removed in `finally`, where the original block is also restored.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.block.entity.SpawnerBlockEntity;
import com.example.chocolatequest.world.structure.CQStructureLoader;

import hu.belnevik.cqrepoured.forge.NativeBlockStorage;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;

public final class NativeSpawnerChecks {
    public static Map<String, Boolean> run(ServerLevel level) {
        LinkedHashMap<String, Boolean> checks = new LinkedHashMap<>();
        // Uses a spot 20 blocks below the build limit at x and z 32, and requires air there;
        // otherwise it throws before changing anything.
        BlockPos pos = new BlockPos(32, level.getMaxY() - 20, 32);
        // The single block inflated by 4 on every side, a 9 by 9 by 9 search box.
        var bounds = new AABB(pos).inflate(4);
        BlockState original = level.getBlockState(pos);
        if (!original.isAir()) {
            throw new IllegalStateException("Spawner QA requires an empty sky fixture");
        }
        HashSet<UUID> previous = new HashSet<>();
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, bounds)) {
            previous.add(entity.getUUID());
        }
        try {
            CompoundTag mob = new CompoundTag();
            // Uses the legacy entity ID; the checks below expect conversion to
            // "cqrepoured:cq_zombie" with the `EntityIn` wrapper gone.
            mob.putString("id", "cqrepoured:zombie");
            mob.putFloat("Health", 40.0F);
            ListTag attrs = new ListTag();
            CompoundTag health = new CompoundTag();
            health.putString("Name", "generic.maxHealth");
            health.putDouble("Base", 40.0D);
            attrs.add(health);
            mob.put("Attributes", attrs);
            CompoundTag forge = new CompoundTag();
            forge.putBoolean("hexxit26_no_infernal", true);
            mob.put("ForgeData", forge);
            ListTag hands = new ListTag();
            CompoundTag weapon = new CompoundTag();
            weapon.putString("id", "cqrepoured:dagger_ninja");
            weapon.putByte("Count", (byte) 1);
            // This wear value must show up as damage 9 on every spawned mob's main-hand item.
            weapon.putShort("Damage", (short) 9);
            hands.add(weapon);
            // The empty second entry stands for the off hand.
            hands.add(new CompoundTag());
            mob.put("HandItems", hands);

            CompoundTag bottle = new CompoundTag();
            bottle.putString("id", "cqrepoured:soul_bottle");
            bottle.putByte("Count", (byte) 1);
            // The checks expect the stack in slot 4 afterwards and slot 0 still empty, proving the
            // slot index is kept.
            bottle.putByte("Slot", (byte) 4);
            CompoundTag data = new CompoundTag();
            data.put("EntityIn", mob);
            bottle.put("tag", data);
            ListTag list = new ListTag();
            list.add(bottle);
            CompoundTag inventory = new CompoundTag();
            inventory.put("Items", list);
            inventory.putInt("Size", 9);
            CompoundTag raw = new CompoundTag();
            raw.put("inventory", inventory);
            // The bottle's count of 1 must become a stack of 3 from this spawn count, and
            // activation must create exactly three mobs.
            raw.putInt("SpawnCount", 3);
            raw.putInt("ActivationRange", 21);
            // A snapshot taken before `raw` goes to the loader; the last check reads the legacy
            // Count key from it.
            CompoundTag source = raw.copy();

            CQStructureLoader loader = new CQStructureLoader();
            // A one-block template holding only the spawner at offset zero, with the placement
            // bounds limited to the target block.
            loader.size = new BlockPos(1, 1, 1);
            BlockState state = BuiltInRegistries.BLOCK.getValue(
                    Identifier.parse("cqrepoured:spawner")).defaultBlockState();
            loader.blocks.add(new CQStructureLoader.BlockInfo(state, raw, BlockPos.ZERO));
            loader.placeInWorld(level, pos, new BoundingBox(pos.getX(), pos.getY(), pos.getZ(),
                    pos.getX(), pos.getY(), pos.getZ()), Rotation.NONE, false);

            checks.put("legacy_spawner_structure_places_native_block_entity",
                    level.getBlockEntity(pos) instanceof SpawnerBlockEntity);
            // The cast runs after the instance check is recorded, and if it fails the `finally`
            // block still cleans up.
            SpawnerBlockEntity spawner = (SpawnerBlockEntity) level.getBlockEntity(pos);
            ItemStack stack = spawner.getInventory().getStackInSlot(4);
            CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
            checks.put("legacy_spawner_preserves_slot_and_spawn_count",
                    !stack.isEmpty() && stack.getCount() == 3
                            && spawner.getInventory().getStackInSlot(0).isEmpty());
            checks.put("legacy_spawner_soul_data_is_native_entity",
                    custom != null && custom.copyTag().getString("id")
                            .orElse("").equals("cqrepoured:cq_zombie")
                            && !custom.copyTag().contains("EntityIn"));
            // Saves with full metadata and loads the result into a fresh block entity, then
            // compares slot 4 with `ItemStack.matches`.
            CompoundTag saved = spawner.saveWithFullMetadata(level.registryAccess());
            SpawnerBlockEntity restored = new SpawnerBlockEntity(pos, state);
            NativeBlockStorage.load(restored, saved, level.registryAccess());
            checks.put("legacy_spawner_native_save_reload_keeps_inventory",
                    ItemStack.matches(stack, restored.getInventory().getStackInSlot(4)));
            spawner.turnBackIntoEntity();
            // Mobs are found by diffing against the UUIDs recorded before placement.
            List<LivingEntity> spawned = level.getEntitiesOfClass(LivingEntity.class, bounds).stream()
                    .filter(entity -> !previous.contains(entity.getUUID())).toList();
            checks.put("legacy_spawner_creates_exactly_three_living_mobs", spawned.size() == 3);
            // This check and the two after it also require exactly three mobs, so they never pass
            // on an empty list.
            checks.put("legacy_spawner_creates_original_cqr_type", spawned.size() == 3
                    && spawned.stream().allMatch(entity -> BuiltInRegistries.ENTITY_TYPE.getKey(
                    entity.getType()).toString().equals("cqrepoured:cq_zombie")));
            checks.put("legacy_spawner_preserves_authored_health", spawned.size() == 3
                    && spawned.stream().allMatch(entity -> entity.getAttributeValue(
                    Attributes.MAX_HEALTH) == 40.0D));
            checks.put("legacy_spawner_preserves_authored_weapon_and_wear", spawned.size() == 3
                    && spawned.stream().allMatch(entity -> BuiltInRegistries.ITEM.getKey(
                    entity.getMainHandItem().getItem()).toString().equals("cqrepoured:dagger_ninja")
                    && entity.getMainHandItem().getDamageValue() == 9));
            // After activation the spawner block itself must be gone.
            checks.put("legacy_spawner_consumed_after_activation",
                    level.getBlockState(pos).isAir());
            checks.put("legacy_spawner_reference_fixture_untouched", source
                    .getCompoundOrEmpty("inventory").getListOrEmpty("Items")
                    .getCompoundOrEmpty(0).contains("Count"));
        } finally {
            // Runs even when a check throws, discarding only new living entities and putting back
            // the original air block.
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, bounds)) {
                if (!previous.contains(entity.getUUID())) {
                    entity.remove(Entity.RemovalReason.DISCARDED);
                }
            }
            level.setBlockAndUpdate(pos, original);
        }
        return checks;
    }

    private NativeSpawnerChecks() {
    }
}
