/*
 * Exposes the arrow's private baseDamage as a read-only value through cqBaseDamage, so other code
 * can read it without reflection.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractArrow.class)
public interface NativeArrowAccess {
    @Accessor("baseDamage")
    double cqBaseDamage();
}
