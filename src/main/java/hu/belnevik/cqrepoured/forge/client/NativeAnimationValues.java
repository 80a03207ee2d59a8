/*
 * Reads the walk-animation speed for a GeckoLib animation test. If the test's render state is not
 * a living-entity state, it throws IllegalStateException instead of returning zero.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.animation.state.AnimationTest;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class NativeAnimationValues {
    public static float limbSpeed(AnimationTest<?> test) {
        if (test.renderState() instanceof LivingEntityRenderState living) {
            return living.walkAnimationSpeed;
        }
        throw new IllegalStateException("CQR living animation requires an extracted living state");
    }
}
