/*
 * The sword counterpart of ArmorItem: durability, repair tag and enchantability from a tool
 * material, attack modifiers from createAttributes (or, through the protected constructor, the
 * ones already in the properties), and enchantment answers through NativeWeaponEnchantments.
 */
package hu.belnevik.cqrepoured.forge.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;

public class SwordItem extends Item implements NativeWeaponEnchantments {
    protected final ToolMaterial material;

    public SwordItem(ToolMaterial material, int attackDamage, float attackSpeed, Properties properties) {
        this(material, properties.attributes(createAttributes(material, attackDamage, attackSpeed)));
    }

    protected SwordItem(ToolMaterial material, Properties properties) {
        super(properties.durability(material.durability()).repairable(material.repairItems()).enchantable(material.enchantmentValue()));
        this.material = material;
    }

    /**
     * Main hand: damage plus the material's bonus (ninja: 1 + 5), and the speed added to the base
     * 4.0. The ids are vanilla's, so they replace the base weapon modifiers.
     */
    public static ItemAttributeModifiers createAttributes(ToolMaterial material, int attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.EMPTY
                .withModifierAdded(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.withDefaultNamespace("base_attack_damage"),
                        attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .withModifierAdded(Attributes.ATTACK_SPEED, new AttributeModifier(Identifier.withDefaultNamespace("base_attack_speed"),
                        attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Holder<Enchantment> enchantment) {
        return isPrimaryItemFor(stack, enchantment);
    }
}
