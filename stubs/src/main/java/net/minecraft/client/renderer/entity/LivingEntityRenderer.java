// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer: extracts rotations and the walk cycle; submits the posed model, then each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
	protected M model;
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
	@Override public M getModel() { return model; }
	public abstract Identifier getTextureLocation(S state);

	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		extractLiving(entity, state, partialTick);
	}

	public static void extractLiving(LivingEntity entity, LivingEntityRenderState state, float partialTick) {
		// Body yaw is taken from the entity's yaw and head yaw is fixed at 0; Minecraft uses
		// yBodyRot and the head's offset from it.
		state.bodyRot = entity.yRotO + (entity.getYRot() - entity.yRotO) * partialTick;
		state.yRot = 0.0F;
		state.xRot = entity.xRotO + (entity.getXRot() - entity.xRotO) * partialTick;
		double dx = entity.getX() - entity.xo, dz = entity.getZ() - entity.zo;
		// Walk speed is horizontal movement since last tick times 4, capped at 1, rather than
		// Minecraft's walk animation state.
		state.walkAnimationSpeed = (float) Math.min(1.0, Math.sqrt(dx * dx + dz * dz) * 4.0);
		state.walkAnimationPos = (entity.tickCount + partialTick) * state.walkAnimationSpeed;
		state.scale = entity.getScale();
	}

	@Override
	public void submit(S state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
		pose.pushPose();
		pose.scale(state.scale, state.scale, state.scale);
		pose.rotate(Axis.YP.rotationDegrees(180.0F - state.bodyRot));
		pose.scale(-1.0F, -1.0F, 1.0F);
		pose.translate(0.0F, -1.501F, 0.0F);
		model.setupAnim(state);
		RenderType type = getRenderType(state, !state.isInvisible, false, false);
		if (type != null) nodes.submitModel(model, state, pose, type, state.lightCoords, OverlayTexture.NO_OVERLAY, -1);
		for (RenderLayer<S, M> layer : layers) layer.submit(pose, nodes, state.lightCoords, state, state.yRot, state.xRot);
		pose.popPose();
	}

	protected RenderType getRenderType(S state, boolean bodyVisible, boolean translucent, boolean glowing) {
		return bodyVisible ? model.renderType(getTextureLocation(state)) : null;
	}
}
