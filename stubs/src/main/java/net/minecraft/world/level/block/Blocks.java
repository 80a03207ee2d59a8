// Stand-in for net.minecraft.world.level.block.Blocks: the vanilla blocks the project and the host name, registered on first use.
package net.minecraft.world.level.block;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Blocks {
	/**
	 * Air is only marked as air here; the game's air block is also replaceable, has no collision
	 * and drops no loot.
	 */
	public static final Block AIR = register("air", Block::new, Block.Properties.of().air());
	public static final Block STONE = register("stone", Block::new, Block.Properties.of().strength(1.5F, 6.0F));
	public static final Block CHEST = register("chest", ChestBlock::new, Block.Properties.of().strength(2.5F));

	private Blocks() {}

	private static Block register(String id, Function<Block.Properties, Block> factory, Block.Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(id));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}
}
