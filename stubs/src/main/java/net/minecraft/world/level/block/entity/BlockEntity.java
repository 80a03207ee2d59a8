// Stand-in for net.minecraft.world.level.block.entity.BlockEntity: per-block data at a position, saved and loaded through ValueOutput/ValueInput.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	protected boolean remove;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; this.blockState = state; }

	public BlockEntityType<?> getType() { return type; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState state) { blockState = state; }
	public boolean isRemoved() { return remove; }
	public void setRemoved() { remove = true; }
	public void clearRemoved() { remove = false; }
	/**
	 * Does nothing here, while the real method marks the chunk for saving and updates neighbouring
	 * comparators.
	 */
	public void setChanged() {}
	public ProblemReporter.PathElement problemPath() { return () -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + "@" + worldPosition; }

	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
	/**
	 * Only loadAdditional runs, while the real method also applies the block entity's data
	 * components.
	 */
	public final void loadWithComponents(ValueInput input) { loadAdditional(input); }
	public final void saveWithFullMetadata(ValueOutput output) {
		saveAdditional(output);
		Identifier id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
		if (id != null) output.putString("id", id.toString());
		output.putInt("x", worldPosition.getX());
		output.putInt("y", worldPosition.getY());
		output.putInt("z", worldPosition.getZ());
	}
	public final CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) {
		TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
		saveWithFullMetadata(output);
		return output.buildResult();
	}

}
