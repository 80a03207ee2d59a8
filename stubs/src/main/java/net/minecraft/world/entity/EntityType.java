// Stand-in for net.minecraft.world.entity.EntityType: a registered entity kind with its factory, size and flags; creates and loads entities.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class EntityType<T extends Entity> {
	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final boolean fireImmune, serialize;
	private final ResourceKey<EntityType<?>> key;

	public EntityType(EntityFactory<T> factory, EntityDimensions dimensions, boolean fireImmune, boolean serialize, ResourceKey<EntityType<?>> key) {
		this.factory = factory; this.dimensions = dimensions; this.fireImmune = fireImmune; this.serialize = serialize; this.key = key;
	}

	/**
	 * The spawn reason is ignored and no feature-flag check is made; a type from createNothing has
	 * no factory and gives null.
	 */
	public T create(Level level, EntitySpawnReason reason) { return factory == null ? null : factory.create(this, level); }

	public static Entity loadEntityRecursive(CompoundTag tag, Level level, EntitySpawnRequest request, Function<Entity, Entity> callback) {
		Entity entity = byString(tag.getString("id").orElse("")).map(type -> (Entity) type.create(level, request.reason())).orElse(null);
		if (entity == null) return null;
		entity.load(TagValueInput.create(null, level.registryAccess(), tag));
		entity = callback.apply(entity);
		if (entity != null) {
			for (int i = 0; i < tag.getListOrEmpty("Passengers").size(); i++) {
				Entity passenger = loadEntityRecursive(tag.getListOrEmpty("Passengers").getCompoundOrEmpty(i), level, request, callback);
				if (passenger != null) passenger.startRiding(entity, true, false);
			}
		}
		return entity;
	}

	public static Optional<EntityType<?>> byString(String id) {
		Identifier parsed = Identifier.tryParse(id);
		return parsed == null ? Optional.empty() : BuiltInRegistries.ENTITY_TYPE.getOptional(parsed);
	}
	public static Identifier getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }

	public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
		return BuiltInRegistries.ENTITY_TYPE.get(getKey(this)).orElseThrow(() -> new IllegalStateException("Unregistered entity type " + key));
	}
	public boolean is(TagKey<EntityType<?>> tag) { return builtInRegistryHolder().is(tag); }
	public EntityDimensions getDimensions() { return dimensions; }
	public boolean fireImmune() { return fireImmune; }
	public boolean canSerialize() { return serialize; }
	/**
	 * Joins namespace and path as they are, so a '/' in the path stays, where Minecraft turns it
	 * into '.'.
	 */
	public String getDescriptionId() { Identifier id = key.identifier(); return "entity." + id.getNamespace() + "." + id.getPath(); }
	public Component getDescription() { return Component.translatable(getDescriptionId()); }
	@Override public String toString() { return key.identifier().toString(); }

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
			private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
		private boolean fireImmune, serialize = true;

		private Builder(EntityFactory<T> factory) { this.factory = factory; }
		/**
		 * The MobCategory is dropped here; Minecraft's builder keeps it as the type's category.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
		public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>(null); }
		public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
		public Builder<T> eyeHeight(float eye) { dimensions = dimensions.withEyeHeight(eye); return this; }
		public Builder<T> fireImmune() { fireImmune = true; return this; }
		public Builder<T> noSave() { serialize = false; return this; }
		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, dimensions, fireImmune, serialize, key); }
	}
}
