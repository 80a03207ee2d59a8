// Stand-in for com.geckolib.renderer.base.GeoRenderer: GeckoLib's shared pipeline: extraction hooks, then the render pass (bake, animate, bones, pre-render, model, layers, post-render).
package com.geckolib.renderer.base;

import com.geckolib.animatable.*;
import com.geckolib.animatable.instance.*;
import com.geckolib.animatable.manager.*;
import com.geckolib.animation.*;
import com.geckolib.animation.state.*;
import com.geckolib.cache.model.*;
import com.geckolib.constant.*;
import com.geckolib.model.*;
import com.geckolib.renderer.layer.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.resources.*;

public interface GeoRenderer<T extends GeoAnimatable, O, R extends GeoRenderState> {
	record BoneGeometry(Identifier texture, List<String> bones, int color) implements SubmitNodeCollector.CustomGeometryRenderer {
		/**
		 * Draws no vertices in this stub, whereas GeckoLib's renderer emits the cube quads of each
		 * listed bone here.
		 */
		@Override public void render(PoseStack.Pose pose, VertexConsumer consumer) {}
	}

	GeoModel<T> getGeoModel();
	List<GeoRenderLayer<T, O, R>> getRenderLayers();
	R createRenderState(T animatable, O relatedObject);
	long getInstanceId(T animatable, O relatedObject);
	default int getPackedLight(R renderState) { return 15728880; }
	default int getRenderColor(T animatable, O relatedObject, float partialTick) { return 0xFFFFFFFF; }
	default RenderType getRenderType(R renderState, Identifier texture) { return getGeoModel().getRenderType(renderState, texture); }

	default void captureDefaultRenderState(T animatable, O relatedObject, R renderState, float partialTick) {
		long id = getInstanceId(animatable, relatedObject);
		renderState.addGeckolibData(DataTickets.PARTIAL_TICK, partialTick);
		renderState.addGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID, id);
		renderState.addGeckolibData(DataTickets.RENDER_COLOR, getRenderColor(animatable, relatedObject, partialTick));
		AnimatableInstanceCache cache = animatable.getAnimatableInstanceCache();
		if (cache != null) renderState.addGeckolibData(DataTickets.ANIMATABLE_MANAGER, cache.getManagerForId(id));
	}

	default void addRenderData(T animatable, O relatedObject, R renderState, float partialTick) {}

	default void fillRenderState(T animatable, O relatedObject, R renderState, float partialTick) {
		captureDefaultRenderState(animatable, relatedObject, renderState, partialTick);
		addRenderData(animatable, relatedObject, renderState, partialTick);
		for (GeoRenderLayer<T, O, R> layer : getRenderLayers()) layer.addRenderData(animatable, relatedObject, renderState, partialTick);
		getGeoModel().addAdditionalStateData(animatable, relatedObject, renderState);
	}

	default void performRenderPass(R renderState, PoseStack poseStack, SubmitNodeCollector nodes, CameraRenderState camera) {
		BakedGeoModel baked = getGeoModel().getBakedModel(getGeoModel().getModelResource(renderState));
		BoneSnapshots snapshots = new BoneSnapshots(baked);
		RenderPassInfo<R> info = new RenderPassInfo<>(renderState, poseStack, baked, snapshots, getPackedLight(renderState), renderState.getOrDefaultGeckolibData(DataTickets.RENDER_COLOR, 0xFFFFFFFF));
		poseStack.pushPose();
		try {
			runAnimationControllers(renderState);
			adjustModelBonesForRender(info, snapshots);
			preRender(info, nodes);
			for (GeoRenderLayer<T, O, R> layer : getRenderLayers()) layer.preRender(info, nodes);
			actuallyRender(info, nodes);
			for (GeoRenderLayer<T, O, R> layer : getRenderLayers()) layer.submitRenderTask(info, nodes);
			postRender(info, nodes);
		} finally {
			poseStack.popPose();
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	default void runAnimationControllers(R renderState) {
		AnimatableManager<?> manager = renderState.getGeckolibData(DataTickets.ANIMATABLE_MANAGER);
		if (manager != null) for (AnimationController c : manager.getAnimationControllers().values()) c.process(new AnimationTest(manager.animatable(), renderState, c));
	}

	default void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots) {}
	default void preRender(RenderPassInfo<R> renderPassInfo, SubmitNodeCollector nodes) {}
	default void postRender(RenderPassInfo<R> renderPassInfo, SubmitNodeCollector nodes) {}

	default void actuallyRender(RenderPassInfo<R> info, SubmitNodeCollector nodes) {
		Identifier texture = getGeoModel().getTextureResource(info.renderState());
		List<String> bones = info.model().allBones().stream().filter(b -> !info.boneSnapshots().isHidden(b)).map(GeoBone::name)
				.filter(name -> getRenderLayers().stream().noneMatch(layer -> layer.drawsBone(name))).toList();
		nodes.submitCustomGeometry(info.poseStack(), getRenderType(info.renderState(), texture), new BoneGeometry(texture, bones, info.renderColor()));
	}
}
