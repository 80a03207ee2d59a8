// Stand-in for net.minecraft.core.RegistryAccess: all registries by key; the built-in ones are always reachable.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new ImmutableRegistryAccess(List.of());

	@Override <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key);
	@Override default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.identifier()));
	}
	Stream<Registry<?>> registries();

	final class ImmutableRegistryAccess implements RegistryAccess {
		private final Map<Identifier, Registry<?>> registries = new LinkedHashMap<>();

		public ImmutableRegistryAccess(Collection<? extends Registry<?>> registries) {
			for (Registry<?> r : registries) this.registries.put(r.key().identifier(), r);
		}
		@SuppressWarnings("unchecked")
		@Override public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
			Registry<?> r = registries.get(key.identifier());
			// A missing key falls back to the built-in registries, so even EMPTY finds them;
			// Minecraft's version looks only in its own map.
			if (r == null) r = BuiltInRegistries.REGISTRY.getValue(key.identifier());
			return Optional.ofNullable((Registry<E>) r);
		}
		@Override public Stream<Registry<?>> registries() { return Stream.concat(registries.values().stream(), BuiltInRegistries.REGISTRY.stream()); }
	}
}
