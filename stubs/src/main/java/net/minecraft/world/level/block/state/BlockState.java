// Stand-in for net.minecraft.world.level.block.state.BlockState: a block in the world (states carry no properties here).
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }
	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag); }
	public boolean isAir() { return block.properties().isAir(); }
	/**
	 * This comes from the collision flag alone, while the real state works it out from its
	 * solidity.
	 */
	public boolean blocksMotion() { return block.properties().hasCollision(); }
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.callUseWithoutItem(this, level, player, hit); }
	@Override public String toString() { return block.toString(); }
}
