// Stand-in for net.minecraft.world.item.BlockItem: the item form of a block (no placement logic).
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}
	public Block getBlock() { return block; }
}
