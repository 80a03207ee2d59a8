// Stand-in for com.mojang.serialization.MapCodec: reads and writes a value as fields of a serialized map.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;

public abstract class MapCodec<A> {
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);
	/**
	 * DFU's MapCodec encodes into a RecordBuilder, but this stub writes fields into a plain Map,
	 * which codec() wraps with createMap.
	 */
	public abstract <T> DataResult<Map<T, T>> encode(A input, DynamicOps<T> ops, Map<T, T> prefix);

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A in) { return self.encode(in, ops, new LinkedHashMap<>()).map(ops::createMap); }
			public <T> DataResult<A> parse(DynamicOps<T> ops, T in) { return ops.getMap(in).flatMap(m -> self.decode(ops, m)); }
		};
	}
	public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), b -> DataResult.success(from.apply(b)));
	}
	public <B> MapCodec<B> flatXmap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends DataResult<? extends A>> from) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<B> decode(DynamicOps<T> ops, MapLike<T> in) { return self.decode(ops, in).flatMap(to); }
			public <T> DataResult<Map<T, T>> encode(B in, DynamicOps<T> ops, Map<T, T> prefix) { return from.apply(in).flatMap(a -> self.encode(a, ops, prefix)); }
		};
	}
	public <B> MapCodec<Pair<A, B>> and(MapCodec<B> other) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<Pair<A, B>> decode(DynamicOps<T> ops, MapLike<T> in) { return self.decode(ops, in).flatMap(a -> other.decode(ops, in).map(b -> Pair.of(a, b))); }
			public <T> DataResult<Map<T, T>> encode(Pair<A, B> in, DynamicOps<T> ops, Map<T, T> prefix) {
				return self.encode(in.getFirst(), ops, prefix).flatMap(m -> other.encode(in.getSecond(), ops, m));
			}
		};
	}
	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>() {
			public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> in) { return DataResult.success(value); }
			public <T> DataResult<Map<T, T>> encode(A in, DynamicOps<T> ops, Map<T, T> prefix) { return DataResult.success(prefix); }
		};
	}
}
