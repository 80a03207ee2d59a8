// Stand-in for net.minecraft.world.level.block.Block: a block kind with its properties and one default state (no state properties).
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Block implements ItemLike {
	private final Properties properties;
	private BlockState defaultState;

	public Block(Properties properties) { this.properties = properties; this.defaultState = new BlockState(this); }

	public BlockState defaultBlockState() { return defaultState; }
	public Properties properties() { return properties; }
	@Override public Item asItem() { return Item.byBlock(this); }
	public String getDescriptionId() { return "block." + BuiltInRegistries.BLOCK.getKey(this).toString().replace(':', '.'); }
	public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
	public final InteractionResult callUseWithoutItem(BlockState state, Level level, Player player, BlockHitResult hit) { return useWithoutItem(state, level, hit.getBlockPos(), player, hit); }
	@Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }

	public static class Properties {
		ResourceKey<Block> id;
		boolean hasCollision = true, isAir;

		public static Properties of() { return new Properties(); }
		public boolean isAir() { return isAir; }
		public boolean hasCollision() { return hasCollision; }
		public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
		public Properties noCollision() { hasCollision = false; return this; }
		public Properties air() { isAir = true; return noCollision(); }
		/**
		 * Both values are dropped, while the real Properties keeps the breaking time and blast
		 * resistance.
		 */
		public Properties strength(float time, float resistance) { return this; }
		public Properties strength(float strength) { return strength(strength, strength); }
	}
}
