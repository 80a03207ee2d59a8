// Stand-in for net.minecraft.world.level.storage.TagValueInput: a ValueInput reading a CompoundTag, with registry-aware codecs.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public class TagValueInput implements ValueInput {
	private final HolderLookup.Provider lookup;
	private final DynamicOps<Tag> ops;
	private final CompoundTag input;

	private TagValueInput(HolderLookup.Provider lookup, CompoundTag input) {
		this.lookup = lookup;
		this.ops = lookup == null ? NbtOps.INSTANCE : lookup.createSerializationContext(NbtOps.INSTANCE);
		this.input = input;
	}
	/**
	 * The problem reporter is dropped, so codec errors in read and list vanish silently, where the
	 * game's input reports each failed field to it.
	 */
	public static ValueInput create(ProblemReporter problems, HolderLookup.Provider lookup, CompoundTag tag) { return new TagValueInput(lookup, tag); }

	@Override public <T> Optional<T> read(String key, Codec<T> codec) {
		Tag tag = input.get(key);
		return tag == null ? Optional.empty() : codec.parse(ops, tag).resultOrPartial(error -> {});
	}
	@Override public Optional<ValueInputList> childrenList(String key) {
		return input.getList(key).map(list -> {
			List<ValueInput> children = new ArrayList<>();
			for (Tag tag : list) if (tag instanceof CompoundTag c) children.add(new TagValueInput(lookup, c));
			return children::iterator;
		});
	}
	@Override public <T> Optional<TypedInputList<T>> list(String key, Codec<T> codec) {
		return input.getList(key).map(list -> {
			List<T> values = new ArrayList<>();
			for (Tag tag : list) codec.parse(ops, tag).resultOrPartial(error -> {}).ifPresent(values::add);
			return values::iterator;
		});
	}
	@Override public boolean getBooleanOr(String key, boolean fallback) { return input.getBooleanOr(key, fallback); }
	@Override public byte getByteOr(String key, byte fallback) { return input.getByteOr(key, fallback); }
	@Override public int getShortOr(String key, short fallback) { return input.getShortOr(key, fallback); }
	@Override public int getIntOr(String key, int fallback) { return input.getIntOr(key, fallback); }
	@Override public float getFloatOr(String key, float fallback) { return input.getFloatOr(key, fallback); }
	@Override public double getDoubleOr(String key, double fallback) { return input.getDoubleOr(key, fallback); }
	@Override public Optional<String> getString(String key) { return input.getString(key); }
	@Override public Optional<int[]> getIntArray(String key) { return input.getIntArray(key); }
	@Override public HolderLookup.Provider lookup() { return lookup; }
}
