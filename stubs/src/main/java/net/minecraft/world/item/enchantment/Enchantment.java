// Stand-in for net.minecraft.world.item.enchantment.Enchantment: a data-driven enchantment: which items support it
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class Enchantment {
	private final Component description;
	private final EnchantmentDefinition definition;

	public Enchantment(Component description, EnchantmentDefinition definition) { this.description = description; this.definition = definition; }
	public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel, int anvilCost, EquipmentSlotGroup... slots) {
		return new EnchantmentDefinition(supportedItems, Optional.ofNullable(primaryItems), weight, maxLevel, anvilCost, List.of(slots));
	}

	public Component description() { return description; }
	public EnchantmentDefinition definition() { return definition; }
	public HolderSet<Item> getSupportedItems() { return definition.supportedItems(); }
	public boolean isSupportedItem(ItemStack stack) { return definition.supportedItems().contains(stack.typeHolder()); }
	/**
	 * When a primary set exists, only membership in it is tested, whereas Minecraft also requires
	 * the stack to be a supported item.
	 */
	public boolean isPrimaryItem(ItemStack stack) {
		return definition.primaryItems().isPresent() ? stack.is(definition.primaryItems().get()) : isSupportedItem(stack);
	}
	@Override public String toString() { return "Enchantment " + description.getString(); }

	public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight, int maxLevel, int anvilCost,
			List<EquipmentSlotGroup> slots) {}
}
