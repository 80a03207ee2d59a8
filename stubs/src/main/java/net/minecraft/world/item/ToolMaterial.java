// Stand-in for net.minecraft.world.item.ToolMaterial: durability, speed, damage bonus, enchantability and repair tag of a tool tier.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;

public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus, int enchantmentValue,
		TagKey<Item> repairItems) {
	public Item.Properties applyCommonProperties(Item.Properties properties) {
		return properties.durability(durability).repairable(repairItems).enchantable(enchantmentValue);
	}
	public ItemAttributeModifiers createSwordAttributes(float attackDamage, float attackSpeed) {
		return ItemAttributeModifiers.builder()
				.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, attackDamage + attackDamageBonus, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
				.add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
				.build();
	}
	/**
	 * Unlike Minecraft, this adds no tool component for cobwebs and sword-efficient blocks: only
	 * the common properties and the attack attributes.
	 */
	public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
		return applyCommonProperties(properties).attributes(createSwordAttributes(attackDamage, attackSpeed));
	}
}
