// Stand-in for net.minecraft.tags.BlockTags: block tag keys (contents come from data/*/tags/block/*.json).
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

/**
 * Declares only the tool-tier tag keys; vanilla BlockTags declares many more.
 */
public final class BlockTags {
	public static final TagKey<Block> INCORRECT_FOR_WOODEN_TOOL = create("incorrect_for_wooden_tool"),
			INCORRECT_FOR_STONE_TOOL = create("incorrect_for_stone_tool"), INCORRECT_FOR_IRON_TOOL = create("incorrect_for_iron_tool"),
			INCORRECT_FOR_GOLD_TOOL = create("incorrect_for_gold_tool"), INCORRECT_FOR_DIAMOND_TOOL = create("incorrect_for_diamond_tool"),
			INCORRECT_FOR_NETHERITE_TOOL = create("incorrect_for_netherite_tool");

	private BlockTags() {}
	private static TagKey<Block> create(String path) { return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path)); }
}
