// Stand-in for net.minecraft.nbt.LongTag: an immutable long NBT value.
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
	public static LongTag valueOf(long value) { return new LongTag(value); }
	@Override public byte getId() { return TAG_LONG; }
	@Override public LongTag copy() { return this; }
	@Override public Number box() { return value; }
	@Override public String toString() { return value + "L"; }
}
