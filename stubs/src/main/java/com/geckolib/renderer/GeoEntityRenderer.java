// Stand-in for com.geckolib.renderer.GeoEntityRenderer: an entity renderer running GeckoLib's pipeline (entity state, geo extraction hooks, render pass at submit).
package com.geckolib.renderer;

import com.geckolib.animatable.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable, R extends EntityRenderState & GeoRenderState> extends EntityRenderer<T, R> implements GeoRenderer<T, Void, R> {
	protected final GeoModel<T> model;
	protected final List<GeoRenderLayer<T, Void, R>> renderLayers = new ArrayList<>();
	protected float scaleWidth = 1.0F, scaleHeight = 1.0F;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override public GeoModel<T> getGeoModel() { return model; }
	@Override public List<GeoRenderLayer<T, Void, R>> getRenderLayers() { return renderLayers; }
	public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, Void, R> layer) { renderLayers.add(layer); return this; }
	public GeoEntityRenderer<T, R> withScale(float scale) { return withScale(scale, scale); }
	public GeoEntityRenderer<T, R> withScale(float width, float height) { scaleWidth = width; scaleHeight = height; return this; }
	@Override public long getInstanceId(T entity, Void unused) { return entity.getId(); }
	@Override public int getPackedLight(R state) { return state.lightCoords; }

	@SuppressWarnings("unchecked")
	@Override public R createRenderState(T animatable, Void unused) { return (R) (animatable instanceof LivingEntity ? new LivingEntityRenderState() : new EntityRenderState()); }
	@Override public R createRenderState() { return createRenderState(null, null); }

	@Override
	public R createRenderState(T entity, float partialTick) {
		R state = createRenderState(entity, null);
		extractRenderState(entity, state, partialTick);
		return state;
	}

	@Override
	public void extractRenderState(T entity, R state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		fillRenderState(entity, null, state, partialTick);
	}

	@Override
	public void captureDefaultRenderState(T entity, Void unused, R state, float partialTick) {
		if (entity instanceof LivingEntity living && state instanceof LivingEntityRenderState livingState) LivingEntityRenderer.extractLiving(living, livingState, partialTick);
		GeoRenderer.super.captureDefaultRenderState(entity, unused, state, partialTick);
	}

	@Override
	public void preRender(RenderPassInfo<R> info, SubmitNodeCollector nodes) {
		// Applies only the body yaw, whereas GeckoLib's entity renderer also applies rotations for
		// dying, sleeping and shaking.
		if (info.renderState() instanceof LivingEntityRenderState living) info.poseStack().rotate(Axis.YP.rotationDegrees(180.0F - living.bodyRot));
		info.poseStack().scale(scaleWidth, scaleHeight, scaleWidth);
	}

	@Override
	public void submit(R state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
		performRenderPass(state, pose, nodes, camera);
		super.submit(state, pose, nodes, camera);
	}
}
