// Stand-in for net.minecraft.client.renderer.entity.ThrownItemRenderer: draws a projectile as its item, scaled, optionally full bright.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T, ThrownItemRenderState> {
	private final EntityRendererProvider.Context context;
	private final float scale;

	public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
		super(context);
		this.context = context;
		// fullBright is ignored; Minecraft uses it to force full block light.
		this.scale = scale;
	}

	public ThrownItemRenderer(EntityRendererProvider.Context context) { this(context, 1.0F, false); }

	@Override public ThrownItemRenderState createRenderState() { return new ThrownItemRenderState(); }

	@Override
	public void extractRenderState(T entity, ThrownItemRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		context.getItemModelResolver().updateForTopItem(state.item, entity.getItem(), ItemDisplayContext.GROUND, entity.level() instanceof ClientLevel level ? level : null, null, entity.getId());
	}

	@Override
	public void submit(ThrownItemRenderState state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
		pose.pushPose();
		// No camera-facing rotation, unlike Minecraft.
		pose.scale(scale, scale, scale);
		state.item.submit(pose, nodes, state.lightCoords, OverlayTexture.NO_OVERLAY);
		pose.popPose();
	}
}
