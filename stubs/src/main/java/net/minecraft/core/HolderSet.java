// Stand-in for net.minecraft.core.HolderSet: a set of holders, either a direct list or a registry tag.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	Stream<Holder<T>> stream();
	boolean contains(Holder<T> holder);
	default int size() { return (int) stream().count(); }
	default Optional<TagKey<T>> unwrapKey() { return Optional.empty(); }
	@Override default Iterator<Holder<T>> iterator() { return stream().iterator(); }

	@SafeVarargs static <T> HolderSet<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
	static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(List.copyOf(holders)); }
	static <T> HolderSet<T> empty() { return new Direct<>(List.of()); }

	record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
		public Stream<Holder<T>> stream() { return contents.stream(); }
		/**
		 * Any holder of the same value object also counts, so a direct holder matches a registered
		 * reference here, while the game's direct set compares holders only by equality.
		 */
		public boolean contains(Holder<T> h) { return contents.stream().anyMatch(x -> x.equals(h) || x.value() == h.value()); }
	}

	final class Named<T> implements HolderSet<T> {
		private final Registry<T> owner;
		private final TagKey<T> key;
		private final Supplier<Set<Identifier>> ids;

		Named(Registry<T> owner, TagKey<T> key, Supplier<Set<Identifier>> ids) { this.owner = owner; this.key = key; this.ids = ids; }
		public TagKey<T> key() { return key; }
		@Override public Optional<TagKey<T>> unwrapKey() { return Optional.of(key); }
		@Override public Stream<Holder<T>> stream() { return ids.get().stream().flatMap(id -> owner.get(id).stream().map(r -> (Holder<T>) r)); }
		@Override public boolean contains(Holder<T> h) {
			Holder<T> own = h.unwrapKey().isPresent() ? h : owner.wrapAsHolder(h.value());
			return own.unwrapKey().map(k -> k.isFor(owner.key()) && ids.get().contains(k.identifier())).orElse(false);
		}
	}
}
