/*
 * Renders entities whose model is CQR geometry captured in code, without GeckoLib.
 * extractRenderState lets the base fill the state, including lightCoords, then runs the subclass's
 * captureGeometry into a fresh PoseStack and freezes the draws into State.geometry. submit later
 * replays those draws with the live pose.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/** Renders CQR's custom geometry through an ordinary entity render state. */
public abstract class NativeGeometryEntityRenderer<T extends Entity>
        extends EntityRenderer<T, NativeGeometryEntityRenderer.State> {
    public static final class State extends EntityRenderState {
        /**
         * Starts empty so a state submitted before any extraction draws nothing.
         */
        List<NativeGeometryCapture.Draw> geometry = List.of();
    }

    protected NativeGeometryEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(T entity, State state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        var geometry = new NativeGeometryCapture();
        // Light comes from the base extraction just above, so this call must stay after super.
        captureGeometry(entity, entity.getYRot(), partialTick, new PoseStack(), geometry, state.lightCoords);
        state.geometry = geometry.freeze();
    }

    /** Pose must be returned to its original state before returning. */
    protected abstract void captureGeometry(
            T entity, float entityYaw, float partialTick, PoseStack pose, NativeGeometryCapture geometry, int light);

    public abstract Identifier getTextureLocation(T entity);

    @Override
    public void submit(
            State state,
            PoseStack pose,
            SubmitNodeCollector nodes,
            CameraRenderState camera) {
        // The captured geometry is submitted before the base renderer's own submission.
        NativeGeometryCapture.submit(state.geometry, pose, nodes);
        super.submit(state, pose, nodes, camera);
    }
}
