// Stand-in for net.minecraft.resources.ResourceKey: an id inside a named registry.
package net.minecraft.resources;

import java.util.*;
import net.minecraft.core.*;

public final class ResourceKey<T> {
	private static final Identifier ROOT = Identifier.withDefaultNamespace("root");
	private final Identifier registryName;
	private final Identifier identifier;

	private ResourceKey(Identifier registryName, Identifier identifier) { this.registryName = registryName; this.identifier = identifier; }
	/**
	 * Each call builds a new key that equals others only by value; Minecraft interns keys, so
	 * equal keys are one shared instance.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return new ResourceKey<>(registry.identifier, id); }
	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) { return new ResourceKey<>(ROOT, id); }

	public Identifier identifier() { return identifier; }
	public Identifier registry() { return registryName; }
	public <E> ResourceKey<Registry<E>> registryKey() { return createRegistryKey(registryName); }
	public boolean isFor(ResourceKey<? extends Registry<?>> registry) { return registryName.equals(registry.identifier); }
	@SuppressWarnings("unchecked")
	public <E> Optional<ResourceKey<E>> cast(ResourceKey<? extends Registry<E>> registry) { return isFor(registry) ? Optional.of((ResourceKey<E>) this) : Optional.empty(); }

	@Override public boolean equals(Object o) { return o == this || o instanceof ResourceKey<?> k && registryName.equals(k.registryName) && identifier.equals(k.identifier); }
	@Override public int hashCode() { return 31 * registryName.hashCode() + identifier.hashCode(); }
	@Override public String toString() { return "ResourceKey[" + registryName + " / " + identifier + "]"; }
}
