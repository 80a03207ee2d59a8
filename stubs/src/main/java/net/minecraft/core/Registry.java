// Stand-in for net.minecraft.core.Registry: id <-> value lookups, holders and tags of one registry (see MappedRegistry).
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
	@Override ResourceKey<? extends Registry<T>> key();
	Identifier getKey(T value);
	Optional<ResourceKey<T>> getResourceKey(T value);
	T getValue(Identifier id);
	T getValue(ResourceKey<T> key);
	Optional<T> getOptional(Identifier id);
	Optional<T> getOptional(ResourceKey<T> key);
	boolean containsKey(Identifier id);
	boolean containsKey(ResourceKey<T> key);
	Set<Identifier> keySet();
	Set<Map.Entry<ResourceKey<T>, T>> entrySet();
	Optional<Holder.Reference<T>> get(Identifier id);
	Holder<T> wrapAsHolder(T value);
	int size();
	Stream<T> stream();
	Codec<T> byNameCodec();
	Codec<Holder<T>> holderByNameCodec();

	@SuppressWarnings("unchecked")
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) { return ((MappedRegistry<T>) registry).register(key, value); }
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) { return registerForHolder(registry, ResourceKey.create(registry.key(), id), value); }
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { registerForHolder(registry, key, (V) value); return value; }
	static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { return register(registry, ResourceKey.create(registry.key(), id), value); }
	static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, Identifier.parse(id), value); }
}
