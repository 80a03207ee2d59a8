// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's copy of a level, holding the entities the server tracks to it.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) { super(dimension, registryAccess, true); }

	public Iterable<Entity> entitiesForRendering() { return getAllEntities(); }

	public void addEntity(Entity entity) {
		Entity old = getEntity(entity.getId());
		if (old != null && old != entity) old.setRemoved(Entity.RemovalReason.DISCARDED);
		addFreshEntity(entity);
	}

	/**
	 * Only marks the entity removed; Minecraft also calls its onClientRemoval.
	 */
	public void removeEntity(int id, Entity.RemovalReason reason) {
		Entity entity = getEntity(id);
		if (entity != null) entity.setRemoved(reason);
	}

	public void tick() { tickTime(); }
}
