/*
 * Lets items that implement NativeWeaponEnchantments answer two questions themselves: whether an
 * enchantment supports them, and whether they are its primary item. Their answer replaces
 * vanilla's, and every other item falls through to the normal check.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import hu.belnevik.cqrepoured.forge.item.NativeWeaponEnchantments;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Enchantment.class)
public abstract class NativeEnchantmentMixin {
    @Inject(method = "isSupportedItem", at = @At("HEAD"), cancellable = true)
    private void cqSupported(final ItemStack stack, final CallbackInfoReturnable<Boolean> result) {
        // Setting a return value on a cancellable HEAD injection skips the rest of the vanilla
        // method, so the policy's answer is final.
        if (stack.getItem() instanceof NativeWeaponEnchantments policy) {
            // The cast through Object is needed because the mixin class is not an Enchantment at
            // compile time. Holder.direct wraps this instance without a registry lookup.
            result.setReturnValue(policy.supportsEnchantment(stack, Holder.direct((Enchantment) (Object) this)));
        }
    }

    @Inject(method = "isPrimaryItem", at = @At("HEAD"), cancellable = true)
    private void cqPrimary(final ItemStack stack, final CallbackInfoReturnable<Boolean> result) {
        if (stack.getItem() instanceof NativeWeaponEnchantments policy) {
            result.setReturnValue(policy.isPrimaryItemFor(stack, Holder.direct((Enchantment) (Object) this)));
        }
    }
}
