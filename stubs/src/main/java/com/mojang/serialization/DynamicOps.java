// Stand-in for com.mojang.serialization.DynamicOps: how to build and take apart values of one format (NBT, JSON ...).
package com.mojang.serialization;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.stream.*;

public interface DynamicOps<T> {
	T empty();
	T createNumeric(Number value);
	T createString(String value);
	T createList(Stream<T> values);
	T createMap(Map<T, T> map);
	DataResult<Number> getNumberValue(T input);
	DataResult<String> getStringValue(T input);
	DataResult<Stream<T>> getStream(T input);
	DataResult<Stream<Pair<T, T>>> getMapValues(T input);

	default T emptyMap() { return createMap(Map.of()); }
	default T emptyList() { return createList(Stream.empty()); }
	default T createByte(byte v) { return createNumeric(v); }
	default T createInt(int v) { return createNumeric(v); }
	default T createFloat(float v) { return createNumeric(v); }
	default T createBoolean(boolean v) { return createByte((byte) (v ? 1 : 0)); }
	default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }
	default T createIntList(IntStream values) { return createList(values.mapToObj(this::createInt)); }
	default DataResult<IntStream> getIntStream(T input) {
		return getStream(input).flatMap(s -> {
			List<DataResult<Number>> n = s.map(this::getNumberValue).toList();
			return n.stream().allMatch(DataResult::isSuccess) ? DataResult.success(n.stream().mapToInt(r -> r.getOrThrow().intValue())) : DataResult.error(() -> "Not all numbers: " + input);
		});
	}
	default T createMap(Stream<Pair<T, T>> entries) {
		Map<T, T> m = new LinkedHashMap<>();
		entries.forEach(p -> m.put(p.getFirst(), p.getSecond()));
		return createMap(m);
	}
	default DataResult<MapLike<T>> getMap(T input) {
		return getMapValues(input).map(s -> { Map<T, T> m = new LinkedHashMap<>(); s.forEach(p -> m.put(p.getFirst(), p.getSecond())); return MapLike.forMap(m, this); });
	}
	default DataResult<T> get(T input, String key) {
		return getMap(input).flatMap(m -> m.get(key) == null ? DataResult.error(() -> "No element " + key + " in the map") : DataResult.success(m.get(key)));
	}
	default T set(T map, String key, T value) {
		Map<T, T> m = new LinkedHashMap<>();
		// Input that is not a map is replaced by a one-entry map, where the library's set returns
		// such input unchanged.
		getMapValues(map).result().ifPresent(s -> s.forEach(p -> m.put(p.getFirst(), p.getSecond())));
		m.put(createString(key), value);
		return createMap(m);
	}
	@SuppressWarnings("unchecked")
	default <U> U convertTo(DynamicOps<U> out, T input) {
		if (out == this) return (U) input;
		Optional<Stream<Pair<T, T>>> map = getMapValues(input).result();
		if (map.isPresent()) {
			Map<U, U> m = new LinkedHashMap<>();
			map.get().forEach(p -> m.put(convertTo(out, p.getFirst()), convertTo(out, p.getSecond())));
			return out.createMap(m);
		}
		Optional<Stream<T>> list = getStream(input).result();
		if (list.isPresent()) return out.createList(list.get().map(e -> convertTo(out, e)).toList().stream());
		Optional<String> s = getStringValue(input).result();
		if (s.isPresent()) return out.createString(s.get());
		return getNumberValue(input).result().map(out::createNumeric).orElseGet(out::empty);
	}
}
