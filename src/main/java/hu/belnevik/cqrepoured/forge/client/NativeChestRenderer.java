/*
 * A chest renderer that draws extra geometry on top of the vanilla chest. During render-state
 * extraction, the subclass draws into a NativeGeometryCapture, and the frozen draws are stored on
 * the custom State. At submit time, those draws are replayed after the vanilla chest using the
 * real pose.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.blockentity.state.ChestRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.phys.Vec3;

public abstract class NativeChestRenderer<T extends BlockEntity & LidBlockEntity> extends ChestRenderer<T> {
    public static final class State extends ChestRenderState {
        /**
         * Defaults to an empty immutable list, so submit never reads null.
         */
        List<NativeGeometryCapture.Draw> decals = List.of();
    }

    protected NativeChestRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(T block, ChestRenderState state, float partialTick, Vec3 camera,
                                   ModelFeatureRenderer.CrumblingOverlay breaking) {
        super.extractRenderState(block, state, partialTick, camera, breaking);
        // A new capture for each extraction keeps draws from one chest or frame out of the next.
        NativeGeometryCapture capture = new NativeGeometryCapture();
        // The fresh PoseStack starts at identity, so the captured geometry stays relative to the
        // block and the real pose is applied only at submit. Light comes from the extracted state,
        // while overlay is always NO_OVERLAY.
        captureGeometry(block, partialTick, new PoseStack(), capture, state.lightCoords, OverlayTexture.NO_OVERLAY);
        ((State) state).decals = capture.freeze();
    }

    protected abstract void captureGeometry(T block, float partialTick, PoseStack pose, NativeGeometryCapture capture,
                                            int light, int overlay);

    @Override
    public void submit(ChestRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        super.submit(state, pose, collector, camera);
        // The cast depends on createRenderState having produced a State. The decals are submitted
        // after super, so they are layered over the vanilla chest.
        NativeGeometryCapture.submit(((State) state).decals, pose, collector);
    }
}
