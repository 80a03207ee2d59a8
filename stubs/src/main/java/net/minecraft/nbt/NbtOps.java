// Stand-in for net.minecraft.nbt.NbtOps: DynamicOps over NBT tags (numbers keep their tag type).
package net.minecraft.nbt;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;

public final class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
	private NbtOps() {}

	@Override public Tag empty() { return EndTag.INSTANCE; }
	@Override public Tag emptyMap() { return new CompoundTag(); }
	@Override public Tag emptyList() { return new ListTag(); }
	/**
	 * Each boxed type gets its own tag here (a Short gives a ShortTag, and so on), unlike
	 * Minecraft's NbtOps, where createNumeric always makes a DoubleTag and callers need
	 * createShort, createInt and the like to keep a narrower type.
	 */
	@Override public Tag createNumeric(Number n) {
		return switch (n) {
			case Byte b -> ByteTag.valueOf(b);
			case Short s -> ShortTag.valueOf(s);
			case Integer i -> IntTag.valueOf(i);
			case Long l -> LongTag.valueOf(l);
			case Float f -> FloatTag.valueOf(f);
			default -> DoubleTag.valueOf(n.doubleValue());
		};
	}
	@Override public Tag createBoolean(boolean v) { return ByteTag.valueOf(v); }
	@Override public Tag createIntList(IntStream values) { return new IntArrayTag(values.toArray()); }
	@Override public Tag createString(String v) { return StringTag.valueOf(v); }
	@Override public Tag createList(Stream<Tag> values) { return new ListTag(values.toList()); }
	@Override public Tag createMap(Map<Tag, Tag> map) {
		CompoundTag c = new CompoundTag();
		map.forEach((k, v) -> c.put(k.asString().orElseGet(k::toString), v));
		return c;
	}
	@Override public DataResult<Number> getNumberValue(Tag in) {
		return in instanceof NumericTag n ? DataResult.success(n.box()) : DataResult.error(() -> "Not a number: " + in);
	}
	@Override public DataResult<String> getStringValue(Tag in) {
		return in instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + in);
	}
	@Override public DataResult<Stream<Tag>> getStream(Tag in) {
		return switch (in) {
			case ListTag l -> DataResult.success(l.stream());
			case ByteArrayTag a -> DataResult.success(IntStream.range(0, a.size()).mapToObj(i -> ByteTag.valueOf(a.getAsByteArray()[i])));
			case IntArrayTag a -> DataResult.success(Arrays.stream(a.getAsIntArray()).mapToObj(IntTag::valueOf));
			case LongArrayTag a -> DataResult.success(Arrays.stream(a.getAsLongArray()).mapToObj(LongTag::valueOf));
			default -> DataResult.error(() -> "Not a list: " + in);
		};
	}
	@Override public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag in) {
		return in instanceof CompoundTag c
				? DataResult.success(c.entrySet().stream().map(e -> Pair.of((Tag) StringTag.valueOf(e.getKey()), e.getValue())))
				: DataResult.error(() -> "Not a map: " + in);
	}
	@Override public String toString() { return "NBT"; }
}
