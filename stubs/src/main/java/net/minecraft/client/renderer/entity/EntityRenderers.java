// Stand-in for net.minecraft.client.renderer.entity.EntityRenderers: the renderer factory of each entity type (mods register through Forge).
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public final class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public static synchronized <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

	public static synchronized Map<EntityType<?>, EntityRendererProvider<?>> providers() { return Map.copyOf(PROVIDERS); }

	private EntityRenderers() {}
}
