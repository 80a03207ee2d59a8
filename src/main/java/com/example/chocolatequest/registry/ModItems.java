/*
 * The mod's items: those the code names (constants and id strings), the targets NativeLegacyIds
 * renames old ids to, the item classes nothing else registers, and NativeLegacyItems' six. Each
 * armour set has its own material (repair tag cqrepoured:repairs/<name>, asset cqrepoured:<name>).
 */
package com.example.chocolatequest.registry;

import com.example.chocolatequest.item.CQArmorItem;
import com.example.chocolatequest.item.CapeItem;
import com.example.chocolatequest.item.DaggerItem;
import com.example.chocolatequest.item.HookshotItem;
import com.example.chocolatequest.item.InquisitionArmorItem;
import com.example.chocolatequest.item.ItemRevolver;
import com.example.chocolatequest.item.MobToSpawnerItem;
import com.example.chocolatequest.item.NexusCoreItem;
import com.example.chocolatequest.item.ScouterHelmetItem;
import com.example.chocolatequest.item.SlimeArmorItem;
import com.example.chocolatequest.item.TurtleArmorItem;
import com.example.chocolatequest.item.gun.ItemBubbleRifle;
import com.example.chocolatequest.item.gun.ItemCannonBall;
import com.example.chocolatequest.item.sword.SwordMoonlight;
import com.example.chocolatequest.item.sword.SwordSpider;
import com.example.chocolatequest.item.sword.SwordSunshine;
import com.example.chocolatequest.item.sword.SwordTurtle;
import com.example.chocolatequest.item.sword.SwordWalker;
import com.example.chocolatequest.item.sword.SwordWind;

import dev.gkissel.forgeweave.forge.registry.DeferredRegister;
import dev.gkissel.forgeweave.forge.registry.RegistryObject;

import hu.belnevik.cqrepoured.forge.item.ArmorItem;
import hu.belnevik.cqrepoured.forge.item.SwordItem;
import hu.belnevik.cqrepoured.forge.legacy.NativeLegacyItems;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * Static fields initialise in source order, and the static block runs after all of them, so the
 * layout matters: ITEMS first, then the materials, then the named items, then the unnamed ones and
 * the legacy items.
 */
public final class ModItems {
	/**
	 * This must stay above every field that calls item() or armor(). Those calls use ITEMS during
	 * class initialisation and would hit a null register if it were declared later.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("cqrepoured");

	// Durability base, defense of helmet/chestplate/leggings/boots, enchantability, sound,
	// toughness, knockback resistance.
	private static final Holder<ArmorMaterial> BULL = armorMaterial("bull", 20, 2, 6, 5, 2, 12, SoundEvents.ARMOR_EQUIP_GENERIC, 0.0F, 0.0F);
	/**
	 * The durability base is multiplied by each piece's vanilla ArmorType factor. For example, a
	 * heavy iron chestplate gets 25 × 16 = 400 and a helmet 25 × 11 = 275. The four defense values
	 * 3, 7, 6 and 3 add up to 19 for a full set.
	 */
	private static final Holder<ArmorMaterial> HEAVY_IRON = armorMaterial("heavy_iron", 25, 3, 7, 6, 3, 9, SoundEvents.ARMOR_EQUIP_IRON, 1.0F, 0.1F);
	private static final Holder<ArmorMaterial> HEAVY_DIAMOND = armorMaterial("heavy_diamond", 40, 4, 9, 7, 4, 10, SoundEvents.ARMOR_EQUIP_DIAMOND, 3.0F, 0.1F);
	private static final Holder<ArmorMaterial> INQUISITION = armorMaterial("inquisition", 30, 3, 8, 6, 3, 12, SoundEvents.ARMOR_EQUIP_IRON, 1.0F, 0.0F);
	private static final Holder<ArmorMaterial> SLIME = armorMaterial("slime", 15, 2, 5, 4, 2, 15, SoundEvents.ARMOR_EQUIP_GENERIC, 0.0F, 0.0F);
	/**
	 * The name "turtle" is also given to TURTLE_TOOL, so the turtle armour and the turtle sword
	 * share the repair tag cqrepoured:repairs/turtle.
	 */
	private static final Holder<ArmorMaterial> TURTLE = armorMaterial("turtle", 30, 3, 7, 6, 3, 10, SoundEvents.ARMOR_EQUIP_GENERIC, 2.0F, 0.0F);
	/**
	 * Only the boots slot has defense, which matches CLOUD_BOOTS being the only item built on this
	 * material.
	 */
	private static final Holder<ArmorMaterial> CLOUD = armorMaterial("cloud", 20, 0, 0, 0, 3, 15, SoundEvents.ARMOR_EQUIP_GENERIC, 0.0F, 0.0F);
	/**
	 * Only the helmet slot has defense, because SCOUTER_HELMET is the only user.
	 */
	private static final Holder<ArmorMaterial> SCOUTER = armorMaterial("scouter", 15, 2, 0, 0, 0, 10, SoundEvents.ARMOR_EQUIP_IRON, 0.0F, 0.0F);

	// Durability, speed, attack damage bonus, enchantability.
	private static final ToolMaterial IRON_DAGGER_MATERIAL = toolMaterial("iron_dagger", 250, 6.0F, 2.0F, 14);
	/**
	 * MOONLIGHT and SUNSHINE have identical numbers but different names, so each has its own
	 * repair tag.
	 */
	private static final ToolMaterial MOONLIGHT = toolMaterial("moonlight", 1561, 8.0F, 3.0F, 10);
	private static final ToolMaterial SUNSHINE = toolMaterial("sunshine", 1561, 8.0F, 3.0F, 10);
	private static final ToolMaterial SPIDER = toolMaterial("spider", 1000, 6.0F, 2.5F, 12);
	private static final ToolMaterial TURTLE_TOOL = toolMaterial("turtle", 1500, 6.0F, 3.0F, 10);
	private static final ToolMaterial WALKER = toolMaterial("walker", 2048, 8.0F, 4.0F, 10);
	private static final ToolMaterial WIND = toolMaterial("wind", 1000, 6.0F, 3.0F, 12);

	/**
	 * These four ids share one constructor, and this file gives them identical properties.
	 */
	public static final RegistryObject<Item> HOOKSHOT = item("hookshot", HookshotItem::new);
	public static final RegistryObject<Item> LONGSHOT = item("longshot", HookshotItem::new);
	public static final RegistryObject<Item> SPIDER_HOOK = item("spider_hook", HookshotItem::new);
	public static final RegistryObject<Item> HOOKSHOOT = item("hookshoot", HookshotItem::new);
	public static final RegistryObject<Item> SOUL_BOTTLE = item("soul_bottle", Item::new);
	/**
	 * stacksTo is applied to the properties item() passes in, which already carry the item's id.
	 */
	public static final RegistryObject<Item> BACKPACK = item("backpack", properties -> new Item(properties.stacksTo(1)));
	/**
	 * The same material goes both to the dagger and to SwordItem.createAttributes, so the
	 * attributes and the item agree on durability and damage.
	 */
	public static final RegistryObject<Item> IRON_DAGGER = item("dagger_iron", properties -> new DaggerItem(IRON_DAGGER_MATERIAL,
			properties.attributes(SwordItem.createAttributes(IRON_DAGGER_MATERIAL, 1, -1.2F))));
	public static final RegistryObject<Item> SLIME_HELMET = armor("slime", SLIME, ArmorItem.Type.HELMET, SlimeArmorItem::new);
	public static final RegistryObject<Item> SLIME_CHESTPLATE = armor("slime", SLIME, ArmorItem.Type.CHESTPLATE, SlimeArmorItem::new);
	public static final RegistryObject<Item> SLIME_LEGGINGS = armor("slime", SLIME, ArmorItem.Type.LEGGINGS, SlimeArmorItem::new);
	public static final RegistryObject<Item> SLIME_BOOTS = armor("slime", SLIME, ArmorItem.Type.BOOTS, SlimeArmorItem::new);
	/**
	 * This goes through armor() rather than armorSet(), so cloud gets boots only.
	 */
	public static final RegistryObject<Item> CLOUD_BOOTS = armor("cloud", CLOUD, ArmorItem.Type.BOOTS, CQArmorItem::new);
	public static final RegistryObject<Item> CAPE_PIRATE = item("cape_pirate", CapeItem::new);
	public static final RegistryObject<Item> CAPE_GOLEM = item("cape_golem", CapeItem::new);
	public static final RegistryObject<Item> REVOLVER = item("revolver", ItemRevolver::new);
	public static final RegistryObject<Item> BULLET_IRON = item("bullet_iron", Item::new);
	public static final RegistryObject<Item> MOB_TO_SPAWNER_TOOL = item("mob_to_spawner_tool", MobToSpawnerItem::new);
	/**
	 * The block lookup sits inside the lambda, so it runs when the register creates the item
	 * rather than when this class loads. The block must already be registered by then.
	 */
	public static final RegistryObject<Item> NEXUS_CORE = item("nexus_core", properties -> new NexusCoreItem(ModBlocks.NEXUS_CORE.get(), properties));
	/**
	 * This uses item() rather than armor(), so the id is exactly "scouter_helmet" and no
	 * ArmorItem.Type is passed.
	 */
	public static final RegistryObject<Item> SCOUTER_HELMET = item("scouter_helmet", properties -> new ScouterHelmetItem(SCOUTER, properties));
	public static final RegistryObject<Item> BUBBLE_RIFLE = item("bubble_rifle", ItemBubbleRifle::new);
	public static final RegistryObject<Item> CANNON_BALL = item("cannon_ball", ItemCannonBall::new);
	/**
	 * The swords receive their material and the properties but no attribute modifiers here, unlike
	 * the dagger.
	 */
	public static final RegistryObject<Item> SWORD_MOONLIGHT = item("sword_moonlight", properties -> new SwordMoonlight(MOONLIGHT, properties));
	public static final RegistryObject<Item> SWORD_SUNSHINE = item("sword_sunshine", properties -> new SwordSunshine(SUNSHINE, properties));
	public static final RegistryObject<Item> SWORD_SPIDER = item("sword_spider", properties -> new SwordSpider(SPIDER, properties));
	public static final RegistryObject<Item> SWORD_TURTLE = item("sword_turtle", properties -> new SwordTurtle(TURTLE_TOOL, properties));
	public static final RegistryObject<Item> SWORD_WALKER = item("sword_walker", properties -> new SwordWalker(WALKER, properties));
	public static final RegistryObject<Item> SWORD_WIND = item("sword_wind", properties -> new SwordWind(WIND, properties));

	static {
		// The RegistryObjects returned here are discarded, so these armour pieces can only be
		// reached by their registry ids.
		armorSet("bull", BULL, CQArmorItem::new);
		armorSet("heavy_iron", HEAVY_IRON, CQArmorItem::new);
		armorSet("heavy_diamond", HEAVY_DIAMOND, CQArmorItem::new);
		armorSet("inquisition", INQUISITION, InquisitionArmorItem::new);
		armorSet("turtle", TURTLE, TurtleArmorItem::new);
		// These nine ids are registered as plain items with default properties.
		for (String id : new String[] {"dark_staff", "golden_feather", "heal_potion", "fire_staff", "gun_staff",
				"heal_staff", "poison_staff", "electric_staff", "wind_staff"}) {
			item(id, Item::new);
		}
		// The legacy items go into the same register and are added last.
		NativeLegacyItems.install(ITEMS);
	}

	/**
	 * This matches constructors that take (material holder, type, properties), such as
	 * CQArmorItem::new, so armor() can build any of the armour classes.
	 */
	@FunctionalInterface
	private interface ArmorFactory {
		Item create(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties);
	}

	/**
	 * A new Item.Properties is made inside the supplier, each time the item is created, and gets
	 * its registry key before the factory runs. The item's id has to be on the properties before
	 * the Item is constructed.
	 */
	private static <I extends Item> RegistryObject<Item> item(String id, Function<Item.Properties, I> factory) {
		return ITEMS.register(id, () -> factory.apply(new Item.Properties().setId(ITEMS.key(id))));
	}

	private static RegistryObject<Item> armor(String material, Holder<ArmorMaterial> holder, ArmorItem.Type type, ArmorFactory factory) {
		// The string only builds the id prefix, and the holder is passed separately. The two are
		// not checked against each other.
		return item(material + "_" + type.getName(), properties -> factory.create(holder, type, properties));
	}

	private static void armorSet(String material, Holder<ArmorMaterial> holder, ArmorFactory factory) {
		// This registers four pieces in a fixed order: helmet, chestplate, leggings, boots.
		for (ArmorItem.Type type : new ArmorItem.Type[] {ArmorItem.Type.HELMET, ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS, ArmorItem.Type.BOOTS}) {
			armor(material, holder, type, factory);
		}
	}

	private static Holder<ArmorMaterial> armorMaterial(String name, int durability, int helmet, int chestplate, int leggings, int boots,
			int enchantability, Holder<SoundEvent> sound, float toughness, float knockbackResistance) {
		// The material is wrapped directly in a Holder rather than being registered. Both the
		// repair tag cqrepoured:repairs/<name> and the equipment asset key cqrepoured:<name> come
		// from the same name.
		return Holder.direct(new ArmorMaterial(durability,
				Map.of(ArmorType.HELMET, helmet, ArmorType.CHESTPLATE, chestplate, ArmorType.LEGGINGS, leggings, ArmorType.BOOTS, boots),
				enchantability, sound, toughness, knockbackResistance,
				TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("cqrepoured", "repairs/" + name)),
				ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("cqrepoured", name))));
	}

	private static ToolMaterial toolMaterial(String name, int durability, float speed, float attackDamageBonus, int enchantability) {
		// Every tool material uses the wooden-tool incorrect-block tag, so block drops behave as
		// they do for wooden tools. The repair tag uses the same repairs/<name> path as the armour
		// materials.
		return new ToolMaterial(BlockTags.INCORRECT_FOR_WOODEN_TOOL, durability, speed, attackDamageBonus, enchantability,
				TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("cqrepoured", "repairs/" + name)));
	}

	/**
	 * The class holds only static registrations and is never instantiated.
	 */
	private ModItems() {
	}
}
