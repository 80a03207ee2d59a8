/*
 * Wraps a GeckoLib render state so pose code can read the partial tick, walk-animation position
 * and speed, and head angles from one place. When the state is not a living-entity state, each
 * living-only value falls back to zero.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public record ModelPoseInput<T extends GeoAnimatable>(GeoRenderState state) {
    public record HeadData(float headPitch, float netHeadYaw) {}

    public float getPartialTick() {
        return state.getGeckolibData(DataTickets.PARTIAL_TICK);
    }

    public float getLimbSwing() {
        return state instanceof LivingEntityRenderState living ? living.walkAnimationPos : 0.0F;
    }

    public float getLimbSwingAmount() {
        return state instanceof LivingEntityRenderState living ? living.walkAnimationSpeed : 0.0F;
    }

    /**
     * Pitch comes from xRot and yaw from yRot. A non-living state yields the pair (0, 0).
     */
    public HeadData head() {
        return state instanceof LivingEntityRenderState living
                ? new HeadData(living.xRot, living.yRot)
                : new HeadData(0.0F, 0.0F);
    }
}
