// Stand-in for net.minecraft.world.level.storage.TagValueOutput: a ValueOutput writing into a CompoundTag, with registry-aware codecs.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public class TagValueOutput implements ValueOutput {
	public final HolderLookup.Provider lookup;
	private final DynamicOps<Tag> ops;
	private final CompoundTag output;

	private TagValueOutput(HolderLookup.Provider lookup, CompoundTag output) {
		this.lookup = lookup;
		this.ops = lookup == null ? NbtOps.INSTANCE : lookup.createSerializationContext(NbtOps.INSTANCE);
		this.output = output;
	}
	/**
	 * The problem reporter is dropped, so store and list drop values that fail to encode without a
	 * trace, where the game's output reports each failure to it.
	 */
	public static TagValueOutput createWithContext(ProblemReporter problems, HolderLookup.Provider lookup) { return new TagValueOutput(lookup, new CompoundTag()); }
	public CompoundTag buildResult() { return output; }

	@Override public <T> void store(String key, Codec<T> codec, T value) {
		codec.encodeStart(ops, value).resultOrPartial(error -> {}).ifPresent(tag -> output.put(key, tag));
	}
	@Override public void putBoolean(String key, boolean v) { output.putBoolean(key, v); }
	@Override public void putByte(String key, byte v) { output.putByte(key, v); }
	@Override public void putShort(String key, short v) { output.putShort(key, v); }
	@Override public void putInt(String key, int v) { output.putInt(key, v); }
	@Override public void putFloat(String key, float v) { output.putFloat(key, v); }
	@Override public void putDouble(String key, double v) { output.putDouble(key, v); }
	@Override public void putString(String key, String v) { output.putString(key, v); }
	@Override public void putIntArray(String key, int[] v) { output.putIntArray(key, v); }
	@Override public ValueOutputList childrenList(String key) {
		ListTag list = new ListTag();
		output.put(key, list);
		return () -> { CompoundTag tag = new CompoundTag(); list.add(tag); return new TagValueOutput(lookup, tag); };
	}
	@Override public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
		ListTag list = new ListTag();
		output.put(key, list);
		return value -> codec.encodeStart(ops, value).resultOrPartial(error -> {}).ifPresent(list::add);
	}
}
