// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent: mod-bus events registering entity/block entity renderers and model layers.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.bus.*;

public abstract class EntityRenderersEvent {
	public static class RegisterRenderers extends EntityRenderersEvent {
		public static EventBus<RegisterRenderers> getBus(BusGroup group) { return EventBus.create(group, RegisterRenderers.class); }

		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			EntityRenderers.register(type, provider);
		}

		public <T extends BlockEntity, S extends BlockEntityRenderState> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
			BlockEntityRenderers.register(type, provider);
		}
	}

	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public static EventBus<RegisterLayerDefinitions> getBus(BusGroup group) { return EventBus.create(group, RegisterLayerDefinitions.class); }

		public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
			LayerDefinitions.register(location, definition);
		}
	}

	public static class AddLayers extends EntityRenderersEvent {
		/**
		 * The renderers map is stored but never read: this stub has no getRenderer, while Forge's
		 * AddLayers returns the renderer for an entity type.
		 */
		private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
		private final Map<String, AvatarRenderer> skins;

		public static EventBus<AddLayers> getBus(BusGroup group) { return EventBus.create(group, AddLayers.class); }

		public AddLayers(Map<EntityType<?>, EntityRenderer<?, ?>> renderers, Map<String, AvatarRenderer> skins) { this.renderers = renderers; this.skins = skins; }

		public Set<String> getSkins() { return skins.keySet(); }
		public AvatarRenderer getSkin(String name) { return skins.get(name); }

	}
}
