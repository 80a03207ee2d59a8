/*
 * Default enchantment checks that read the enchantment's supported and primary item sets against
 * the stack's item holder.
 */
package hu.belnevik.cqrepoured.forge.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public interface NativeWeaponEnchantments {
    default boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        return enchantment.value().getSupportedItems().contains(stack.typeHolder());
    }

    default boolean isPrimaryItemFor(ItemStack stack, Holder<Enchantment> enchantment) {
        Enchantment.EnchantmentDefinition definition = enchantment.value().definition();
        // An absent primary-items set makes every supported item primary. Otherwise the stack must
        // also be in that set.
        return supportsEnchantment(stack, enchantment) && (definition.primaryItems().isEmpty() || stack.is(definition.primaryItems().get()));
    }
}
