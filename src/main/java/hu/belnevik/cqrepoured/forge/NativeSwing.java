/*
 * Starts vanilla swings with the default animation and reads back the progress and hand of the
 * current swing.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.SwingAnimation;

/** Wraps vanilla's swing animation state and swinging hand. */
public final class NativeSwing {

    /**
     * Defaults sendToSelf to false.
     */
    public static boolean swing(LivingEntity entity, InteractionHand hand) {
        return swing(entity, hand, false);
    }

    public static boolean swing(LivingEntity entity, InteractionHand hand, boolean sendToSelf) {
        return entity.swing(hand, SwingAnimation.DEFAULT, sendToSelf);
    }

    public static int elapsedTicks(LivingEntity entity) {
        LivingEntity.SwingDescription swing = entity.getCurrentSwing();
        // Multiplies the swing fraction by the swing's duration and rounds, so halfway through a
        // 6-tick swing gives 3. No active swing gives 0.
        return swing == null ? 0 : Math.round(entity.getSwingAnimation(1.0F) * swing.durationTicks());
    }

    public static InteractionHand hand(LivingEntity entity) {
        LivingEntity.SwingDescription swing = entity.getCurrentSwing();
        // Falls back to MAIN_HAND when no swing is active.
        return swing == null ? InteractionHand.MAIN_HAND : swing.hand();
    }

    private NativeSwing() {
    }
}
