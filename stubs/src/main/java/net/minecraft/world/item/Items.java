// Stand-in for net.minecraft.world.item.Items: the vanilla items the project and the stand-in name, registered into
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.block.*;

public final class Items {
	private static final ArmorMaterial IRON_ARMOR = new ArmorMaterial(15, Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2, ArmorType.BODY, 5),
			9, SoundEvents.ARMOR_EQUIP_IRON, 0.0F, 0.0F, tag("repairs_iron_armor"), EquipmentAssets.IRON);
	private static final ToolMaterial IRON_TOOL = new ToolMaterial(BlockTags.INCORRECT_FOR_IRON_TOOL, 250, 6.0F, 2.0F, 14, tag("iron_tool_materials"));

	public static final Item AIR = register("air", new Item.Properties());
	public static final Item STONE = block(Blocks.STONE), CHEST = block(Blocks.CHEST);
	/**
	 * END_STONE and COBWEB are plain Items here, while Minecraft registers them as BlockItems of
	 * their blocks. BREAD carries no food component and RED_DYE is no DyeItem. The ender pearl,
	 * glass bottle and both potions are plain Items, not Minecraft's dedicated item classes.
	 */
	public static final Item COPPER_INGOT = register("copper_ingot", new Item.Properties()), IRON_INGOT = register("iron_ingot", new Item.Properties()),
			GOLD_INGOT = register("gold_ingot", new Item.Properties()), EMERALD = register("emerald", new Item.Properties()),
			BREAD = register("bread", new Item.Properties()), COAL = register("coal", new Item.Properties()), FEATHER = register("feather", new Item.Properties()),
			SLIME_BALL = register("slime_ball", new Item.Properties()), RED_DYE = register("red_dye", new Item.Properties()),
			END_STONE = register("end_stone", new Item.Properties()), COBWEB = register("cobweb", new Item.Properties()),
			ENDER_PEARL = register("ender_pearl", new Item.Properties().stacksTo(16)), GLASS_BOTTLE = register("glass_bottle", new Item.Properties()),
			SPLASH_POTION = register("splash_potion", new Item.Properties().stacksTo(1)), LINGERING_POTION = register("lingering_potion", new Item.Properties().stacksTo(1)),
			IRON_SWORD = register("iron_sword", new Item.Properties().sword(IRON_TOOL, 3.0F, -2.4F)),
			IRON_CHESTPLATE = register("iron_chestplate", new Item.Properties().humanoidArmor(IRON_ARMOR, ArmorType.CHESTPLATE));

	private Items() {}
	private static TagKey<Item> tag(String path) { return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path)); }
	private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties()); }
	private static Item register(String id, Item.Properties properties) { return register(id, Item::new, properties); }
	private static Item register(String id, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(id));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}
}
