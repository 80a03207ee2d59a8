// Stand-in for net.minecraft.world.item.enchantment.Enchantments: the keys of the vanilla enchantments, and bootstrap,
package net.minecraft.world.item.enchantment;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class Enchantments {
	public static final ResourceKey<Enchantment> PROTECTION = key("protection"), FIRE_PROTECTION = key("fire_protection"),
			FEATHER_FALLING = key("feather_falling"), THORNS = key("thorns"), SHARPNESS = key("sharpness"), SMITE = key("smite"),
			KNOCKBACK = key("knockback"), FIRE_ASPECT = key("fire_aspect"), LOOTING = key("looting"), EFFICIENCY = key("efficiency"),
			SILK_TOUCH = key("silk_touch"), UNBREAKING = key("unbreaking"), FORTUNE = key("fortune"), POWER = key("power"),
			INFINITY = key("infinity"), MENDING = key("mending");

	private Enchantments() {}
	private static ResourceKey<Enchantment> key(String id) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(id)); }

	public static void bootstrap(MappedRegistry<Enchantment> registry) {
		register(registry, PROTECTION, "armor", null, 4, EquipmentSlotGroup.ARMOR);
		register(registry, FIRE_PROTECTION, "armor", null, 4, EquipmentSlotGroup.ARMOR);
		register(registry, FEATHER_FALLING, "foot_armor", null, 4, EquipmentSlotGroup.ARMOR);
		register(registry, THORNS, "armor", "chest_armor", 3, EquipmentSlotGroup.ANY);
		register(registry, SHARPNESS, "sharp_weapon", "sword", 5, EquipmentSlotGroup.MAINHAND);
		register(registry, SMITE, "weapon", "sword", 5, EquipmentSlotGroup.MAINHAND);
		register(registry, KNOCKBACK, "sword", null, 2, EquipmentSlotGroup.MAINHAND);
		register(registry, FIRE_ASPECT, "fire_aspect", null, 2, EquipmentSlotGroup.MAINHAND);
		register(registry, LOOTING, "sword", null, 3, EquipmentSlotGroup.MAINHAND);
		register(registry, EFFICIENCY, "mining", null, 5, EquipmentSlotGroup.MAINHAND);
		register(registry, SILK_TOUCH, "mining_loot", null, 1, EquipmentSlotGroup.MAINHAND);
		register(registry, UNBREAKING, "durability", null, 3, EquipmentSlotGroup.ANY);
		register(registry, FORTUNE, "mining_loot", null, 3, EquipmentSlotGroup.MAINHAND);
		register(registry, POWER, "bow", null, 5, EquipmentSlotGroup.MAINHAND);
		register(registry, INFINITY, "bow", null, 1, EquipmentSlotGroup.MAINHAND);
		register(registry, MENDING, "durability", null, 1, EquipmentSlotGroup.ANY);
	}

	private static void register(MappedRegistry<Enchantment> registry, ResourceKey<Enchantment> key, String supported, String primary, int maxLevel, EquipmentSlotGroup slots) {
		// Every enchantment here gets weight 5, anvil cost 2, and no effects or exclusive set.
		// Minecraft sets these per enchantment, and its exclusive sets keep, for example, silk
		// touch and fortune apart.
		registry.register(key, new Enchantment(Component.translatable(key.identifier().toLanguageKey("enchantment")),
				Enchantment.definition(tag(supported), primary == null ? null : tag(primary), 5, maxLevel, 2, slots)));
	}
	private static HolderSet<Item> tag(String path) {
		return BuiltInRegistries.ITEM.getOrThrow(TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("enchantable/" + path)));
	}
}
