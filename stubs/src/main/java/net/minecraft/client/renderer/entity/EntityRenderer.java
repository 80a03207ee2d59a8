// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: creates and extracts an entity's render state; the base submits nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected final EntityRenderDispatcher entityRenderDispatcher;
	protected float shadowRadius;

	protected EntityRenderer(EntityRendererProvider.Context context) { this.entityRenderDispatcher = context.getEntityRenderDispatcher(); }

	public abstract S createRenderState();

	public S createRenderState(T entity, float partialTick) {
		S state = createRenderState();
		extractRenderState(entity, state, partialTick);
		return state;
	}

	public void extractRenderState(T entity, S state, float partialTick) {
		state.entityType = entity.getType();
		state.boundingBoxWidth = entity.getBbWidth();
		state.boundingBoxHeight = entity.getBbHeight();
		state.isInvisible = entity.isInvisible();
		state.lightCoords = getPackedLightCoords(entity, partialTick);
	}

	/**
	 * Always full brightness here; Minecraft reads block and sky light at the entity's position.
	 */
	protected int getPackedLightCoords(T entity, float partialTick) { return 15728880; }

	public void submit(S state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {}
}
