// Stand-in for forgeweave's EntityData: typed per-entity attachments kept with the entity and saved in its persistent (ForgeData) tag.
package dev.gkissel.forgeweave.forge;

import com.google.common.collect.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public final class EntityData {
	private static final String SAVE_KEY = "forgeweave:attachments";
	private static final Map<Entity, Map<Key<?>, Object>> LIVE = new MapMaker().weakKeys().makeMap();
	private static volatile boolean installed;

	public record Key<T>(Identifier id, Codec<T> codec, Supplier<T> factory, Predicate<T> shouldSave) {}

	public static <T> Key<T> define(String namespace, String path, Codec<T> codec, Supplier<T> factory, Predicate<T> shouldSave) { return new Key<>(Identifier.fromNamespaceAndPath(namespace, path), codec, factory, shouldSave); }
	public static void install() { installed = true; }

	public static boolean has(Entity entity, Key<?> key) {
		Map<Key<?>, Object> live = LIVE.get(entity);
		return live != null && live.containsKey(key) || saved(entity) != null && saved(entity).contains(key.id().toString());
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Entity entity, Key<T> key) { return (T) LIVE.computeIfAbsent(entity, e -> new ConcurrentHashMap<>()).computeIfAbsent(key, k -> load(entity, key)); }

	private static <T> T load(Entity entity, Key<T> key) {
		Tag tag = saved(entity) == null ? null : saved(entity).get(key.id().toString());
		return tag == null ? key.factory().get() : key.codec().parse(NbtOps.INSTANCE, tag).resultOrPartial(error -> {}).orElseGet(key.factory());
	}

	public static void beforeSave(Entity entity) {
		Map<Key<?>, Object> live = LIVE.get(entity);
		if (!installed || live == null || live.isEmpty()) return;
		CompoundTag saved = saved(entity) == null ? new CompoundTag() : saved(entity);
		live.forEach((key, value) -> encode(saved, key, value));
		entity.getPersistentData().put(SAVE_KEY, saved);
	}

	@SuppressWarnings("unchecked")
	private static <T> void encode(CompoundTag saved, Key<T> key, Object value) {
		if (key.shouldSave().test((T) value)) saved.put(key.id().toString(), key.codec().encodeStart(NbtOps.INSTANCE, (T) value).getOrThrow());
		else saved.remove(key.id().toString());
	}

	public static void afterLoad(Entity entity) { LIVE.remove(entity); }

	private static CompoundTag saved(Entity entity) { return entity.getPersistentData().get(SAVE_KEY) instanceof CompoundTag tag ? tag : null; }
}
