// Stand-in for net.minecraft.nbt.IntArrayTag: a int array NBT value, compared by content.
package net.minecraft.nbt;

import java.util.*;

public final class IntArrayTag implements Tag {
	private int[] data;
	public IntArrayTag(int[] data) { this.data = data; }
	public int[] getAsIntArray() { return data; }
	public int size() { return data.length; }
	@Override public byte getId() { return TAG_INT_ARRAY; }
	@Override public IntArrayTag copy() { return new IntArrayTag(data.clone()); }
	@Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(data, t.data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
	@Override public String toString() {
		StringBuilder b = new StringBuilder("[I;");
		for (int i = 0; i < data.length; i++) b.append(i > 0 ? "," : "").append(data[i]).append("");
		return b.append(']').toString();
	}
}
