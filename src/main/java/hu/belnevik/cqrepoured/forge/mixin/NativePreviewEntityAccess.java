/*
 * Exposes an entity's private numeric id through cqPreviewId, so it can be read without
 * reflection.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface NativePreviewEntityAccess {
    @Accessor("id")
    int cqPreviewId();
}
