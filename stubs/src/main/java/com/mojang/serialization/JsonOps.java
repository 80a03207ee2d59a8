// Stand-in for com.mojang.serialization.JsonOps: DynamicOps over Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.stream.*;

public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	private JsonOps() {}

	@Override public JsonElement empty() { return JsonNull.INSTANCE; }
	@Override public JsonElement createNumeric(Number v) { return new JsonPrimitive(v); }
	@Override public JsonElement createBoolean(boolean v) { return new JsonPrimitive(v); }
	@Override public JsonElement createString(String v) { return new JsonPrimitive(v); }
	@Override public JsonElement createList(Stream<JsonElement> values) { JsonArray a = new JsonArray(); values.forEach(a::add); return a; }
	@Override public JsonElement createMap(Map<JsonElement, JsonElement> map) { JsonObject o = new JsonObject(); map.forEach((k, v) -> o.add(k.getAsString(), v)); return o; }
	@Override public DataResult<Number> getNumberValue(JsonElement in) {
		if (in instanceof JsonPrimitive p && (p.isNumber() || p.isBoolean())) return DataResult.success(p.isNumber() ? p.getAsNumber() : p.getAsBoolean() ? 1 : 0);
		return DataResult.error(() -> "Not a number: " + in);
	}
	@Override public DataResult<Boolean> getBooleanValue(JsonElement in) {
		// A number is true when its intValue is not zero, so 256 gives true, whereas the library's
		// JsonOps tests byteValue and gives false for 256.
		return in instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : getNumberValue(in).map(n -> n.intValue() != 0);
	}
	@Override public DataResult<String> getStringValue(JsonElement in) {
		return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in);
	}
	@Override public DataResult<Stream<JsonElement>> getStream(JsonElement in) {
		return in instanceof JsonArray a ? DataResult.success(a.asList().stream()) : DataResult.error(() -> "Not a json array: " + in);
	}
	@Override public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement in) {
		// Keeps JsonNull values as they are, where the library's JsonOps hands them on as Java
		// null.
		return in instanceof JsonObject o ? DataResult.success(o.entrySet().stream().map(e -> Pair.of(new JsonPrimitive(e.getKey()), e.getValue())))
				: DataResult.error(() -> "Not a JSON object: " + in);
	}
	@Override public <U> U convertTo(DynamicOps<U> out, JsonElement in) {
		return in instanceof JsonPrimitive p && p.isBoolean() ? out.createBoolean(p.getAsBoolean()) : DynamicOps.super.convertTo(out, in);
	}
}
