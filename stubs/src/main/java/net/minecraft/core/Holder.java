// Stand-in for net.minecraft.core.Holder: a value, either registered (Reference, with key and tags) or direct.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
	T value();
	default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
	default boolean is(Identifier id) { return unwrapKey().map(k -> k.identifier().equals(id)).orElse(false); }
	default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
	default boolean is(TagKey<T> tag) { return false; }
	default String getRegisteredName() { return unwrapKey().map(k -> k.identifier().toString()).orElse("[unregistered]"); }

	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	record Direct<T>(T value) implements Holder<T> {}

	final class Reference<T> implements Holder<T> {
		private final Registry<T> owner;
		private final ResourceKey<T> key;
		private final T value;

		Reference(Registry<T> owner, ResourceKey<T> key, T value) { this.owner = owner; this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		@Override public T value() { return value; }
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		@Override public boolean is(TagKey<T> tag) { return tag.isFor(owner.key()) && owner.getOrThrow(tag).contains(this); }
		@Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
