// Stand-in for net.minecraft.world.level.block.entity.BlockEntityTicker: what a block entity does each tick.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

@FunctionalInterface
public interface BlockEntityTicker<T extends BlockEntity> {
	void tick(Level level, BlockPos pos, BlockState state, T blockEntity);
}
