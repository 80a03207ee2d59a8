// Stand-in for com.geckolib.renderer.GeoBlockRenderer: a block entity renderer running GeckoLib's pipeline.
package com.geckolib.renderer;

import com.geckolib.animatable.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable, R extends BlockEntityRenderState & GeoRenderState> implements BlockEntityRenderer<T, R>, GeoRenderer<T, Void, R> {
	protected final GeoModel<T> model;
	protected final List<GeoRenderLayer<T, Void, R>> renderLayers = new ArrayList<>();

	public GeoBlockRenderer(BlockEntityRendererProvider.Context context, GeoModel<T> model) { this.model = model; }

	@Override public GeoModel<T> getGeoModel() { return model; }
	@Override public List<GeoRenderLayer<T, Void, R>> getRenderLayers() { return renderLayers; }
	@SuppressWarnings("unchecked")
	@Override public R createRenderState() { return (R) new BlockEntityRenderState(); }
	@Override public R createRenderState(T animatable, Void unused) { return createRenderState(); }
	@Override public long getInstanceId(T blockEntity, Void unused) { return blockEntity.getBlockPos().asLong(); }
	@Override public int getPackedLight(R state) { return state.lightCoords; }

	@Override
	public void extractRenderState(T blockEntity, R state, float partialTick, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick, cameraPos, breakProgress);
		fillRenderState(blockEntity, null, state, partialTick);
	}

	/**
	 * Only centres the model in its block, whereas GeckoLib's block renderer also rotates it to
	 * face the block's facing direction.
	 */
	@Override public void preRender(RenderPassInfo<R> info, SubmitNodeCollector nodes) { info.poseStack().translate(0.5F, 0.0F, 0.5F); }

	@Override public void submit(R state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) { performRenderPass(state, pose, nodes, camera); }
}
