// Stand-in for net.minecraft.world.level.block.ChestBlock: the chest block, which owns a ChestBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ChestBlock extends Block implements EntityBlock {
	public ChestBlock(Properties properties) { super(properties); }
	@Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
}
