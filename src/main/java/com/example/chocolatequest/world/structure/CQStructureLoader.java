/*
 * Reads and places the mod's own template format: "size" and each blockInfoList entry's "pos" are
 * lists of three ints, "state" indexes "palette", "nbt" is block-entity data. replaceDummyRecursive
 * upgrades old data in place: old mod mob ids (the current ones without "cq_") first, then
 * NativeLegacyNbt. placeInWorld puts the blocks inside the bounds and loads their data, turning
 * old spawner data into a native SpawnerBlockEntity.
 */
package com.example.chocolatequest.world.structure;

import com.example.chocolatequest.block.entity.SpawnerBlockEntity;

import hu.belnevik.cqrepoured.forge.NativeBlockStorage;
import hu.belnevik.cqrepoured.forge.NativeLegacyIds;
import hu.belnevik.cqrepoured.forge.NativeLegacyNbt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class CQStructureLoader {
    public BlockPos size = BlockPos.ZERO;
    public final List<BlockInfo> blocks = new ArrayList<>();

    public static class BlockInfo {
        public final BlockState state;
        public final CompoundTag tileEntityData;
        public final BlockPos pos;

        public BlockInfo(BlockState state, CompoundTag tileEntityData, BlockPos pos) {
            this.state = state;
            this.tileEntityData = tileEntityData;
            this.pos = pos;
        }
    }

    /**
     * Entries with a missing palette index or an unregistered block are skipped.
     */
    public void readFromNBT(CompoundTag tag) {
        size = pos(tag.getListOrEmpty("size"));
        List<BlockState> palette = new ArrayList<>();
        for (Tag entry : tag.getListOrEmpty("palette")) {
            Identifier id = entry instanceof CompoundTag state ? Identifier.tryParse(remapLegacyBlockStateTag(state).getString("Name").orElse("")) : null;
            palette.add(id != null && BuiltInRegistries.BLOCK.containsKey(id) ? BuiltInRegistries.BLOCK.getValue(id).defaultBlockState() : null);
        }
        blocks.clear();
        for (Tag entry : tag.getListOrEmpty("blockInfoList")) {
            if (!(entry instanceof CompoundTag info)) continue;
            int index = info.getIntOr("state", -1);
            if (index < 0 || index >= palette.size() || palette.get(index) == null) continue;
            blocks.add(new BlockInfo(palette.get(index), info.contains("nbt") ? info.getCompoundOrEmpty("nbt") : null, pos(info.getListOrEmpty("pos"))));
        }
    }

    private static BlockPos pos(ListTag list) {
        return new BlockPos(list.getIntOr(0, 0), list.getIntOr(1, 0), list.getIntOr(2, 0));
    }

    /**
     * A copy of the palette entry whose Name went through NativeLegacyIds, with minecraft's
     * namespace added to a bare name.
     */
    public static CompoundTag remapLegacyBlockStateTag(CompoundTag entry) {
        CompoundTag remapped = entry.copy();
        String name = entry.getString("Name").orElse("");
        remapped.putString("Name", NativeLegacyIds.resolve(name.isEmpty() || name.contains(":") ? name : "minecraft:" + name));
        return remapped;
    }

    /**
     * The mob ids are renamed first so NativeLegacyNbt recognises them as registered mobs. The
     * second argument is unused (callers pass null).
     */
    public void replaceDummyRecursive(CompoundTag tag, Object unused) {
        renameOldMobIds(tag);
        NativeLegacyNbt.normalizeTree(tag);
    }

    private static void renameOldMobIds(Tag value) {
        if (value instanceof CompoundTag compound) {
            String id = compound.getString("id").orElse("");
            Identifier old = Identifier.tryParse(id);
            Identifier current = old == null || !old.getNamespace().equals("cqrepoured") ? null
                    : Identifier.fromNamespaceAndPath("cqrepoured", "cq_" + old.getPath());
            if (current != null && !BuiltInRegistries.ENTITY_TYPE.containsKey(old) && BuiltInRegistries.ENTITY_TYPE.containsKey(current)) {
                compound.putString("id", current.toString());
            }
            for (Map.Entry<String, Tag> child : compound.entrySet()) renameOldMobIds(child.getValue());
        } else if (value instanceof ListTag list) {
            for (Tag child : list) renameOldMobIds(child);
        }
    }

    /**
     * Air is skipped when skipAir is set. Block-entity data is upgraded on a copy; a spawner reads
     * anything but its native layout through NativeSpawnerData.
     */
    public void placeInWorld(ServerLevel level, BlockPos origin, BoundingBox bounds, Rotation rotation, boolean skipAir) {
        for (BlockInfo info : blocks) {
            BlockPos offset = switch (rotation) {
                case CLOCKWISE_90 -> new BlockPos(-info.pos.getZ(), info.pos.getY(), info.pos.getX());
                case CLOCKWISE_180 -> new BlockPos(-info.pos.getX(), info.pos.getY(), -info.pos.getZ());
                case COUNTERCLOCKWISE_90 -> new BlockPos(info.pos.getZ(), info.pos.getY(), -info.pos.getX());
                default -> info.pos;
            };
            BlockPos pos = new BlockPos(origin.getX() + offset.getX(), origin.getY() + offset.getY(), origin.getZ() + offset.getZ());
            if (skipAir && info.state.isAir() || pos.getX() < bounds.minX() || pos.getX() > bounds.maxX() || pos.getY() < bounds.minY()
                    || pos.getY() > bounds.maxY() || pos.getZ() < bounds.minZ() || pos.getZ() > bounds.maxZ()) continue;
            level.setBlockAndUpdate(pos, info.state);
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (info.tileEntityData == null || blockEntity == null) continue;
            CompoundTag data = info.tileEntityData.copy();
            replaceDummyRecursive(data, null);
            if (blockEntity instanceof SpawnerBlockEntity spawner && !data.contains(SpawnerBlockEntity.INVENTORY)) {
                spawner.loadLegacy(data, level.registryAccess());
            } else {
                NativeBlockStorage.load(blockEntity, data, level.registryAccess());
                blockEntity.setChanged();
            }
        }
    }
}
