// Stand-in for net.minecraft.nbt.CompoundTag: a string map of tags with typed access, deep copy and recursive merge.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class CompoundTag implements Tag {
	public static final Codec<CompoundTag> CODEC = Codec.PASSTHROUGH.comapFlatMap(
			d -> d.convert(NbtOps.INSTANCE).getValue() instanceof CompoundTag c ? DataResult.success(c) : DataResult.error(() -> "Not a compound: " + d.getValue()),
			c -> new Dynamic<>(NbtOps.INSTANCE, c.copy()));
	/**
	 * Kept in insertion order, which iteration and written NBT follow; Minecraft backs compounds
	 * with a HashMap, whose order is unspecified.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public CompoundTag() {}
	@Override public byte getId() { return TAG_COMPOUND; }
	public int size() { return tags.size(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Set<String> keySet() { return tags.keySet(); }
	public Set<Map.Entry<String, Tag>> entrySet() { return tags.entrySet(); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public Tag get(String key) { return tags.get(key); }
	public Tag put(String key, Tag value) { return tags.put(key, Objects.requireNonNull(value, key)); }
	public void remove(String key) { tags.remove(key); }

	public void putByte(String key, byte v) { put(key, ByteTag.valueOf(v)); }
	public void putShort(String key, short v) { put(key, ShortTag.valueOf(v)); }
	public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
	public void putFloat(String key, float v) { put(key, FloatTag.valueOf(v)); }
	public void putDouble(String key, double v) { put(key, DoubleTag.valueOf(v)); }
	public void putBoolean(String key, boolean v) { put(key, ByteTag.valueOf(v)); }
	public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
	public void putIntArray(String key, int[] v) { put(key, new IntArrayTag(v)); }

	private <T> Optional<T> num(String key, Function<NumericTag, T> f) { return tags.get(key) instanceof NumericTag n ? Optional.of(f.apply(n)) : Optional.empty(); }
	public Optional<Byte> getByte(String key) { return num(key, NumericTag::byteValue); }
	public Optional<Short> getShort(String key) { return num(key, NumericTag::shortValue); }
	public Optional<Integer> getInt(String key) { return num(key, NumericTag::intValue); }
	public Optional<Long> getLong(String key) { return num(key, NumericTag::longValue); }
	public Optional<Float> getFloat(String key) { return num(key, NumericTag::floatValue); }
	public Optional<Double> getDouble(String key) { return num(key, NumericTag::doubleValue); }
	public Optional<Boolean> getBoolean(String key) { return num(key, n -> n.byteValue() != 0); }
	public byte getByteOr(String key, byte d) { return getByte(key).orElse(d); }
	public short getShortOr(String key, short d) { return getShort(key).orElse(d); }
	public int getIntOr(String key, int d) { return getInt(key).orElse(d); }
	public float getFloatOr(String key, float d) { return getFloat(key).orElse(d); }
	public double getDoubleOr(String key, double d) { return getDouble(key).orElse(d); }
	public boolean getBooleanOr(String key, boolean d) { return getBoolean(key).orElse(d); }
	public Optional<String> getString(String key) { return tags.get(key) instanceof StringTag s ? Optional.of(s.value()) : Optional.empty(); }
	public String getStringOr(String key, String d) { return getString(key).orElse(d); }
	public Optional<CompoundTag> getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
	public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }
	public Optional<ListTag> getList(String key) { return tags.get(key) instanceof ListTag l ? Optional.of(l) : Optional.empty(); }
	public ListTag getListOrEmpty(String key) { return getList(key).orElseGet(ListTag::new); }
	public Optional<int[]> getIntArray(String key) { return tags.get(key) instanceof IntArrayTag t ? Optional.of(t.getAsIntArray()) : Optional.empty(); }

	public <T> void store(String key, Codec<T> codec, T value) { store(key, codec, NbtOps.INSTANCE, value); }
	public <T> void store(String key, Codec<T> codec, DynamicOps<Tag> ops, T value) { put(key, codec.encodeStart(ops, value).getOrThrow()); }
	public <T> Optional<T> read(String key, Codec<T> codec) { return read(key, codec, NbtOps.INSTANCE); }
	/**
	 * A failed parse yields empty without logging and drops any partial result; Minecraft logs the
	 * error and keeps the partial value.
	 */
	public <T> Optional<T> read(String key, Codec<T> codec, DynamicOps<Tag> ops) { return Optional.ofNullable(tags.get(key)).flatMap(t -> codec.parse(ops, t).result()); }

	@Override public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		tags.forEach((k, v) -> c.tags.put(k, v.copy()));
		return c;
	}

	public CompoundTag merge(CompoundTag other) {
		for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
			if (e.getValue() instanceof CompoundTag src && tags.get(e.getKey()) instanceof CompoundTag dst) dst.merge(src);
			else tags.put(e.getKey(), e.getValue().copy());
		}
		return this;
	}

	@Override public boolean equals(Object o) { return o == this || o instanceof CompoundTag c && tags.equals(c.tags); }
	@Override public int hashCode() { return tags.hashCode(); }
	@Override public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			if (b.length() > 1) b.append(',');
			String k = e.getKey();
			b.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)).append(':').append(e.getValue());
		}
		return b.append('}').toString();
	}
}
