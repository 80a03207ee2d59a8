/*
 * Adds a cape texture field to every avatar render state and implements NativeCapeState's getter
 * and setter over it; the extraction mixin writes this field.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import hu.belnevik.cqrepoured.forge.client.NativeCapeState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public abstract class NativeAvatarCapeState implements NativeCapeState {
    @Unique
    private Identifier cqCape;

    @Override
    public Identifier cqCape() {
        return cqCape;
    }

    @Override
    public void cqCape(final Identifier texture) {
        cqCape = texture;
    }
}
