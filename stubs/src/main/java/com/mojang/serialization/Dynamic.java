// Stand-in for com.mojang.serialization.Dynamic: a value paired with the ops that understand it.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public class Dynamic<T> {
	private final DynamicOps<T> ops;
	private final T value;

	public Dynamic(DynamicOps<T> ops) { this(ops, null); }
	public Dynamic(DynamicOps<T> ops, T value) { this.ops = ops; this.value = value == null ? ops.empty() : value; }
	public DynamicOps<T> getOps() { return ops; }
	public T getValue() { return value; }
	public Dynamic<T> map(Function<? super T, ? extends T> f) { return new Dynamic<>(ops, f.apply(value)); }
	public <R> Dynamic<R> convert(DynamicOps<R> out) { return new Dynamic<>(out, ops.convertTo(out, value)); }
	public <A> DataResult<A> read(Codec<A> codec) { return codec.parse(ops, value); }
	@Override public boolean equals(Object o) { return o instanceof Dynamic<?> d && ops == d.ops && Objects.equals(value, d.value); }
	@Override public int hashCode() { return Objects.hashCode(value); }
	@Override public String toString() { return "Dynamic[" + value + "]"; }
}
