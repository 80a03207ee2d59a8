/*
 * Picks the thrown-potion entity type that fits the stack.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** Creates the thrown potion subclass matching the potion stack. */
public final class NativePotions {

    /**
     * Only a lingering potion stack gives a ThrownLingeringPotion; every other stack, plain
     * potions included, becomes a ThrownSplashPotion.
     */
    public static AbstractThrownPotion create(Level level, LivingEntity owner, ItemStack stack) {
        return stack.is(Items.LINGERING_POTION)
                ? new ThrownLingeringPotion(level, owner, stack)
                : new ThrownSplashPotion(level, owner, stack);
    }

    private NativePotions() {
    }
}
