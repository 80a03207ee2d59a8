/*
 * Renders GeckoLib-animated entities through a NativeGeoModel and adds CQR data to each render
 * state. During extraction, captureDefaultRenderState stores this renderer's texture as an
 * override and copies chat-bubble fields from CQR entities. It also runs captureGeometry into a
 * fresh PoseStack and freezes the result into extraGeometry. At bone adjustment, GeckoLib's own
 * animation runs first, then the bone poses NativeGeoModel recorded during extraction are replayed
 * onto the snapshots. submit draws the GeckoLib model and then the captured extra geometry.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/** Adapts GeckoLib's shared renderer to CQR's typed model classes. */
public class NativeGeoEntityRenderer<T extends Entity & GeoAnimatable>
        extends GeoEntityRenderer<T, NativeCQRRenderState> {
    public NativeGeoEntityRenderer(EntityRendererProvider.Context context, NativeGeoModel<T> model) {
        super(context, model);
    }

    @Override
    public NativeGeoModel<T> getGeoModel() {
        // The constructor only accepts a NativeGeoModel and hands it to super, which is what this
        // cast relies on.
        return (NativeGeoModel<T>) super.getGeoModel();
    }

    public Identifier getTextureLocation(T entity) {
        return getGeoModel().getTextureResource(entity);
    }

    public void addRenderLayer(GeoRenderLayer<T, Void, NativeCQRRenderState> layer) {
        withRenderLayer(layer);
    }

    @Override
    public NativeCQRRenderState createRenderState(T entity, Void data) {
        return new NativeCQRRenderState();
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<NativeCQRRenderState> renderState, BoneSnapshots snapshots) {
        super.adjustModelBonesForRender(renderState, snapshots);
        // Runs after super so the recorded poses land on top of the controller animation for the
        // same bones.
        NativeGeoModel.apply(renderState.renderState(), snapshots);
    }

    /**
     * Empty by default, so extraGeometry freezes an empty capture unless a subclass adds geometry
     * here.
     */
    protected void captureGeometry(T entity, float entityYaw, float partialTick, PoseStack pose,
            NativeGeometryCapture geometry, int packedLight) {}

    @Override
    public void captureDefaultRenderState(T entity, Void data, NativeCQRRenderState state, float partialTick) {
        super.captureDefaultRenderState(entity, data, state, partialTick);
        // Stored under TEXTURE_OVERRIDE so the model's TEXTURE entry takes this renderer's texture
        // instead of its own.
        state.addGeckolibData(NativeGeoModel.TEXTURE_OVERRIDE, this.getTextureLocation(entity));
        // -1 marks entities without a chat bubble; only CQR entities overwrite it and set height
        // and sitting below.
        state.chatBubbleIndex = -1;
        if (entity instanceof AbstractEntityCQR cqr) {
            state.chatBubbleIndex = cqr.getChatBubbleIndex();
            state.chatBubbleHeight = cqr.getBbHeight();
            state.chatBubbleSitting = cqr.isSitting();
        }
        var geometry = new NativeGeometryCapture();
        // Relies on lightCoords already filled by super, so this must stay after the super call.
        captureGeometry(entity, entity.getYRot(), partialTick, new PoseStack(), geometry, state.lightCoords);
        state.extraGeometry = geometry.freeze();
    }

    @Override
    public void submit(
            NativeCQRRenderState state,
            PoseStack pose,
            SubmitNodeCollector nodes,
            CameraRenderState camera) {
        super.submit(state, pose, nodes, camera);
        NativeGeometryCapture.submit(state.extraGeometry, pose, nodes);
    }
}
