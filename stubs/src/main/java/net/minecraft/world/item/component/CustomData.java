// Stand-in for net.minecraft.world.item.component.CustomData: an immutable copy of a compound tag stored on a stack.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	public static final Codec<CustomData> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, CustomData input) { return DataResult.success(NbtOps.INSTANCE.convertTo(ops, input.tag.copy())); }
		// Only a compound is accepted here, whereas Minecraft's codec also takes the compound
		// written as an SNBT string.
		public <T> DataResult<CustomData> parse(DynamicOps<T> ops, T input) {
			Tag tag = ops.convertTo(NbtOps.INSTANCE, input);
			return tag instanceof CompoundTag c ? DataResult.success(of(c)) : DataResult.error(() -> "Not a compound: " + input);
		}
	};
	private final CompoundTag tag;

	private CustomData(CompoundTag tag) { this.tag = tag; }
	public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
	public CompoundTag copyTag() { return tag.copy(); }
	public boolean isEmpty() { return tag.isEmpty(); }
	public boolean contains(String key) { return tag.contains(key); }
	@Override public boolean equals(Object o) { return o == this || o instanceof CustomData d && tag.equals(d.tag); }
	@Override public int hashCode() { return tag.hashCode(); }
	@Override public String toString() { return tag.toString(); }
}
