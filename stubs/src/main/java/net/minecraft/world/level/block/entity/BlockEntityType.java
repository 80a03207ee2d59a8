// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType: a registered block-entity kind with its factory.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<ChestBlockEntity> CHEST = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "minecraft:chest", new BlockEntityType<>(ChestBlockEntity::new, Blocks.CHEST));

	private final BlockEntitySupplier<? extends T> factory;

	/**
	 * The valid blocks are dropped, so this type checks no block, unlike the real one, which keeps
	 * them.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; }
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { this.factory = factory; }

	public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
	@Override public String toString() { return "BlockEntityType{" + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(this) + "}"; }

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> { T create(BlockPos pos, BlockState state); }
}
