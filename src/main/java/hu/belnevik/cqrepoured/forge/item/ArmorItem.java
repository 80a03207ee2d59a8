/*
 * Wraps a vanilla armor material and slot type into an item whose properties carry the armor
 * attributes, repair ingredient, enchantability and an equippable component. The constructor
 * derives all of these from the material holder and the Type, so the material supplies the stats
 * and the Type supplies the slot. The getters read the stored material and type back for callers.
 * Subclasses can pass their own attribute modifiers through the protected constructor instead of
 * the material's defaults.
 */
package hu.belnevik.cqrepoured.forge.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;

public class ArmorItem extends Item implements NativeWeaponEnchantments {
    protected final Holder<ArmorMaterial> material;
    protected final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        // Uses the material's stock modifiers for the mapped vanilla armor type. Callers that need
        // extra modifiers use the protected constructor.
        this(material, type, properties, material.value().createAttributes(type.nativeType));
    }

    protected ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties, ItemAttributeModifiers attributes) {
        // The equippable component ties the item to the Type's slot and takes its equip sound and
        // render asset from the material. Without it the item could not be worn.
        super(properties
                .attributes(attributes)
                .repairable(material.value().repairIngredient())
                .enchantable(material.value().enchantmentValue())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
                        .setEquipSound(material.value().equipSound())
                        .setAsset(material.value().assetId())
                        .build()));
        this.material = material;
        this.type = type;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Holder<Enchantment> enchantment) {
        // Restricts enchanting-table offers to enchantments for which this stack counts as a
        // primary item. The rule is in NativeWeaponEnchantments.isPrimaryItemFor.
        return isPrimaryItemFor(stack, enchantment);
    }

    public Holder<ArmorMaterial> getMaterial() {
        return this.material;
    }

    public Type getType() {
        return this.type;
    }

    public int getDefense() {
        // Falls back to 0 when the material's defense map has no entry for this type. For example,
        // a map holding only HELMET gives 0 for BOOTS.
        return this.material.value().defense().getOrDefault(this.type.nativeType, 0);
    }

    public float getToughness() {
        return this.material.value().toughness();
    }

    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    /**
     * Maps one-to-one onto vanilla ArmorType, and every method delegates to nativeType.
     */
    public enum Type {
        HELMET(ArmorType.HELMET),
        CHESTPLATE(ArmorType.CHESTPLATE),
        LEGGINGS(ArmorType.LEGGINGS),
        BOOTS(ArmorType.BOOTS),
        BODY(ArmorType.BODY);

        final ArmorType nativeType;

        Type(ArmorType nativeType) {
            this.nativeType = nativeType;
        }

        public EquipmentSlot getSlot() {
            return this.nativeType.getSlot();
        }

        public int getDurability(int baseValue) {
            return this.nativeType.getDurability(baseValue);
        }

        public String getName() {
            return this.nativeType.getName();
        }
    }
}
