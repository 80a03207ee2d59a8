// Stand-in for com.mojang.serialization.Codec: two-way conversion between a Java value and any DynamicOps format.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	default MapCodec<A> fieldOf(String name) {
		return optionalFieldOf(name).flatXmap(o -> o.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name)), a -> DataResult.success(Optional.of(a)));
	}
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> in) {
				T v = in.get(name);
				return v == null ? DataResult.success(Optional.empty()) : self.parse(ops, v).map(Optional::of);
			}
			public <T> DataResult<Map<T, T>> encode(Optional<A> in, DynamicOps<T> ops, Map<T, T> prefix) {
				return in.isEmpty() ? DataResult.success(prefix) : self.encodeStart(ops, in.get()).map(t -> { prefix.put(ops.createString(name), t); return prefix; });
			}
		};
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
	}
	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), b -> DataResult.success(from.apply(b)));
	}
	default <B> Codec<B> comapFlatMap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends A> from) {
		return flatXmap(to, b -> DataResult.success(from.apply(b)));
	}
	default <B> Codec<B> flatXmap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends DataResult<? extends A>> from) {
		Codec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, B in) { return from.apply(in).flatMap(a -> self.encodeStart(ops, a)); }
			public <T> DataResult<B> parse(DynamicOps<T> ops, T in) { return self.parse(ops, in).flatMap(to); }
		};
	}
	default Codec<A> validate(Function<A, DataResult<A>> check) { return flatXmap(check, check); }
	default Codec<List<A>> listOf() { return list(this); }

	static <A> Codec<List<A>> list(Codec<A> element) {
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> in) {
				return all(in.stream().map(a -> element.encodeStart(ops, a)).toList()).map(l -> ops.createList(l.stream()));
			}
			public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T in) {
				return ops.getStream(in).flatMap(s -> all(s.map(t -> element.parse(ops, t)).toList()));
			}
		};
	}
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> in) {
				List<DataResult<T>> l = new ArrayList<>();
				in.forEach((k, v) -> { l.add(keys.encodeStart(ops, k)); l.add(values.encodeStart(ops, v)); });
				return all(l).map(r -> { Map<T, T> m = new LinkedHashMap<>(); for (int i = 0; i < r.size(); i += 2) m.put(r.get(i), r.get(i + 1)); return ops.createMap(m); });
			}
			public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T in) {
				return ops.getMapValues(in).flatMap(s -> {
					Map<K, V> m = new LinkedHashMap<>();
					for (Pair<T, T> p : s.toList()) {
						DataResult<K> k = keys.parse(ops, p.getFirst());
						DataResult<V> v = values.parse(ops, p.getSecond());
						// The first bad key or value ends the whole parse with no partial map,
						// whereas the library's map codec keeps the entries that did parse as a
						// partial result.
						if (k.isError() || v.isError()) return DataResult.error(() -> "Bad map entry " + p + ": " + (k.isError() ? k.error().get().message() : v.error().get().message()));
						m.put(k.getOrThrow(), v.getOrThrow());
					}
					return DataResult.success(m);
				});
			}
		};
	}
	/**
	 * Returns the first error with no partial value, whereas the library's list codec keeps the
	 * elements that did convert as a partial result.
	 */
	private static <R> DataResult<List<R>> all(List<DataResult<R>> results) {
		for (DataResult<R> r : results) if (r.isError()) return DataResult.error(r.error().get().messageSupplier());
		return DataResult.success(results.stream().map(DataResult::getOrThrow).toList());
	}
	static <A> Codec<A> unit(A value) { return MapCodec.unit(value).codec(); }
	static Codec<Integer> intRange(int min, int max) {
		return INT.validate(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
	}

	private static <N extends Number> Codec<N> numeric(Function<Number, N> from) {
		return new Codec<>() {
			// Every number type is written through createNumeric, while the library's BYTE, INT,
			// FLOAT and the rest call createByte, createInt, createFloat and so on, which matters
			// for formats with typed numbers such as NBT.
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N in) { return DataResult.success(ops.createNumeric(in)); }
			public <T> DataResult<N> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(from); }
		};
	}
	Codec<Byte> BYTE = numeric(Number::byteValue);
	Codec<Short> SHORT = numeric(Number::shortValue);
	Codec<Integer> INT = numeric(Number::intValue);
	Codec<Long> LONG = numeric(Number::longValue);
	Codec<Float> FLOAT = numeric(Number::floatValue);
	Codec<Double> DOUBLE = numeric(Number::doubleValue);
	Codec<Boolean> BOOL = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean in) { return DataResult.success(ops.createBoolean(in)); }
		public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T in) { return ops.getBooleanValue(in); }
	};
	Codec<String> STRING = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String in) { return DataResult.success(ops.createString(in)); }
		public <T> DataResult<String> parse(DynamicOps<T> ops, T in) { return ops.getStringValue(in); }
	};
	Codec<Dynamic<?>> PASSTHROUGH = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Dynamic<?> in) { return DataResult.success(in.convert(ops).getValue()); }
		public <T> DataResult<Dynamic<?>> parse(DynamicOps<T> ops, T in) { return DataResult.success(new Dynamic<>(ops, in)); }
	};
}
