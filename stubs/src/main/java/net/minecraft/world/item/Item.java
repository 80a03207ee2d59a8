// Stand-in for net.minecraft.world.item.Item (with Forge's item hooks): an item type whose Properties give the default
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.extensions.common.*;

public class Item implements ItemLike {
	public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
	public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Map<DataComponentType<?>, Object> components;
	private Map<DataComponentType<?>, Function<HolderLookup.Provider, ?>> delayed;
	private final ResourceKey<Item> id;
	private final TagKey<Item> repairTag;
	private final boolean fireResistant;

	public Item(Properties properties) {
		this.components = new LinkedHashMap<>(properties.components);
		this.delayed = properties.delayed.isEmpty() ? null : new LinkedHashMap<>(properties.delayed);
		// A null id is accepted here; the game's item constructor fails when its properties carry
		// no id.
		this.id = properties.id;
		this.repairTag = properties.repairTag;
		this.fireResistant = properties.fireResistant;
	}

	public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
	@Override public Item asItem() { return this; }
	public Map<DataComponentType<?>, Object> components() {
		if (delayed != null) {
			Map<DataComponentType<?>, Function<HolderLookup.Provider, ?>> pending = delayed;
			delayed = null;
			pending.forEach((type, factory) -> components.put(type, factory.apply(null)));
		}
		return Collections.unmodifiableMap(components);
	}
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	public String getDescriptionId() {
		Identifier key = id != null ? id.identifier() : BuiltInRegistries.ITEM.getKey(this);
		return key == null ? "item.unregistered" : key.toLanguageKey("item");
	}
	public Component getName() { return Component.translatable(getDescriptionId()); }
	public Component getName(ItemStack stack) { return getName(); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Holder.Reference<Item> builtInRegistryHolder() { return (Holder.Reference) BuiltInRegistries.ITEM.wrapAsHolder(this); }

	/**
	 * Only the equip swap is done; the game's use also starts consuming an item that has a
	 * consumable component, and its swap refuses to replace curse-of-binding gear outside
	 * creative.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.getItemInHand(hand);
		Equippable equippable = held.get(DataComponents.EQUIPPABLE);
		if (equippable == null || !equippable.swappable()) return InteractionResult.PASS;
		ItemStack worn = player.getItemBySlot(equippable.slot());
		if (ItemStack.isSameItemSameComponents(held, worn)) return InteractionResult.FAIL;
		player.setItemSlot(equippable.slot(), held.copy());
		return InteractionResult.SUCCESS.heldItemTransformedTo(worn.copy());
	}
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
	public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {}
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
	public boolean canApplyAtEnchantingTable(ItemStack stack, Holder<Enchantment> enchantment) { return enchantment.value().isPrimaryItem(stack); }
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
	@Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

	public interface TooltipContext {
		TooltipContext EMPTY = () -> null;
		HolderLookup.Provider registries();
		static TooltipContext of(HolderLookup.Provider registries) { return () -> registries; }
		static TooltipContext of(Level level) { return level == null ? EMPTY : of(level.registryAccess()); }
	}

	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
		private final Map<DataComponentType<?>, Function<HolderLookup.Provider, ?>> delayed = new LinkedHashMap<>();
		private ResourceKey<Item> id;
		private TagKey<Item> repairTag;
		private boolean fireResistant;

		/**
		 * Only three defaults; the game's properties also give every item lore, rarity, repair
		 * cost and tooltip display components, which stacks here lack.
		 */
		public Properties() {
			components.put(DataComponents.MAX_STACK_SIZE, 64);
			components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
			components.put(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
		}
		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public Properties durability(int maxDamage) { return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.MAX_STACK_SIZE, 1).component(DataComponents.DAMAGE, 0); }
		public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
		public Properties enchantable(int value) { return component(DataComponents.ENCHANTABLE, new Enchantable(value)); }
		public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
		/**
		 * Both are kept as plain fields here; the game stores them as repairable and
		 * damage-resistant components on the item.
		 */
		public Properties repairable(TagKey<Item> tag) { this.repairTag = tag; return this; }
		public Properties fireResistant() { this.fireResistant = true; return this; }
		public Properties equippable(EquipmentSlot slot) { return component(DataComponents.EQUIPPABLE, Equippable.builder(slot).build()); }
		public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
			return durability(type.getDurability(material.durability())).attributes(material.createAttributes(type)).enchantable(material.enchantmentValue())
					.repairable(material.repairIngredient()).component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
							.setEquipSound(material.equipSound()).setAsset(material.assetId()).build());
		}
		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return material.applySwordProperties(this, attackDamage, attackSpeed); }
		public <T> Properties component(DataComponentType<T> type, T value) {
			delayed.remove(type);
			if (value == null) components.remove(type); else components.put(type, value);
			return this;
		}
		public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> factory) { delayed.put(type, factory); return this; }
	}
}
