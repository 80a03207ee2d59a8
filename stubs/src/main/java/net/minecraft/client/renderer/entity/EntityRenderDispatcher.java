// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher: a renderer per entity type (players: the avatar renderers); extracts and submits through them.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.loading.*;

public class EntityRenderDispatcher {
	private final EntityRendererProvider.Context context;
	private Map<EntityType<?>, EntityRenderer<?, ?>> renderers = Map.of();
	private Map<String, AvatarRenderer> playerRenderers = Map.of();
	private int builtFrom = -1;

	public EntityRenderDispatcher(ItemModelResolver itemModelResolver, ResourceManager resources, Font font) {
		this.context = new EntityRendererProvider.Context(this, itemModelResolver, resources, font);
	}

	private synchronized void ensureBuilt() {
		Map<EntityType<?>, EntityRendererProvider<?>> providers = EntityRenderers.providers();
		// Rebuilds lazily whenever the provider count changes; Minecraft builds its renderers on
		// resource reload.
		if (providers.size() == builtFrom) return;
		builtFrom = providers.size();
		Map<EntityType<?>, EntityRenderer<?, ?>> built = new LinkedHashMap<>();
		BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.withDefaultNamespace("zombie")).ifPresent(type -> built.put(type, new ZombieRenderer(context)));
		providers.forEach((type, provider) -> built.put(type, provider.create(context)));
		renderers = built;
		playerRenderers = Map.of("wide", new AvatarRenderer(context, false), "slim", new AvatarRenderer(context, true));
		if (FMLLoader.dist() != null) EntityRenderersEvent.AddLayers.getBus(FMLLoader.modBusGroup()).post(new EntityRenderersEvent.AddLayers(renderers, playerRenderers));
	}

	@SuppressWarnings("unchecked")
	public <E extends Entity> EntityRenderer<? super E, ?> getRenderer(E entity) {
		ensureBuilt();
		// Every avatar gets the wide renderer; Minecraft picks wide or slim from the player's skin
		// model.
		return (EntityRenderer<? super E, ?>) (entity instanceof Avatar ? playerRenderers.get("wide") : renderers.get(entity.getType()));
	}

	@SuppressWarnings("unchecked")
	public <S extends EntityRenderState> EntityRenderer<?, ? super S> getRenderer(S state) {
		ensureBuilt();
		return (EntityRenderer<?, ? super S>) (state instanceof AvatarRenderState ? playerRenderers.get("wide") : renderers.get(state.entityType));
	}

	public EntityRenderState extractEntity(Entity entity, float partialTick) {
		EntityRenderer<? super Entity, ?> renderer = getRenderer(entity);
		if (renderer == null) throw new IllegalStateException("No entity renderer for " + EntityType.getKey(entity.getType()));
		return renderer.createRenderState(entity, partialTick);
	}

	@SuppressWarnings("unchecked")
	public <S extends EntityRenderState> void submit(S state, CameraRenderState camera, double x, double y, double z, PoseStack pose, SubmitNodeCollector nodes) {
		EntityRenderer<?, S> renderer = (EntityRenderer<?, S>) getRenderer(state);
		if (renderer == null) throw new IllegalStateException("No entity renderer for " + state.entityType);
		pose.pushPose();
		pose.translate(x, y, z);
		renderer.submit(state, pose, nodes, camera);
		pose.popPose();
	}
}
