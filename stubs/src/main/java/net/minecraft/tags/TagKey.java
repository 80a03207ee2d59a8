// Stand-in for net.minecraft.tags.TagKey: names a tag of one registry.
package net.minecraft.tags;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
	/**
	 * Builds a fresh key per call; vanilla interns keys.
	 */
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new TagKey<>(registry, location); }
	public boolean isFor(ResourceKey<? extends Registry<?>> other) { return registry.equals(other); }
	@Override public String toString() { return "TagKey[" + registry.identifier() + " / " + location + "]"; }
}
