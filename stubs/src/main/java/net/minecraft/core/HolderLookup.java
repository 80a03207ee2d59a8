// Stand-in for net.minecraft.core.HolderLookup: lookups of registered holders and tags, and the provider of all registries.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface HolderLookup<T> {
	Stream<Holder.Reference<T>> listElements();
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);
	Optional<HolderSet.Named<T>> get(TagKey<T> tag);
	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key)); }
	default HolderSet.Named<T> getOrThrow(TagKey<T> tag) { return get(tag).orElseThrow(() -> new IllegalStateException("Missing tag " + tag)); }

	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	interface Provider {
		<T> Optional<? extends RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);
		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			return lookup(key).orElseThrow(() -> new IllegalStateException("Registry " + key.identifier() + " not found"));
		}
		default <T> Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return this.<T>lookup(key.<T>registryKey()).flatMap(r -> r.get(key)); }
		default <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key)); }
		default <T> RegistryOps<T> createSerializationContext(DynamicOps<T> ops) { return RegistryOps.create(ops, this); }
	}
}
