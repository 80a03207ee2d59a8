// Stand-in for net.minecraft.nbt.ByteArrayTag: a byte array NBT value, compared by content.
package net.minecraft.nbt;

import java.util.*;

public final class ByteArrayTag implements Tag {
	private byte[] data;
	public ByteArrayTag(byte[] data) { this.data = data; }
	public byte[] getAsByteArray() { return data; }
	public int size() { return data.length; }
	@Override public byte getId() { return TAG_BYTE_ARRAY; }
	@Override public ByteArrayTag copy() { return new ByteArrayTag(data.clone()); }
	@Override public boolean equals(Object o) { return o instanceof ByteArrayTag t && Arrays.equals(data, t.data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
	@Override public String toString() {
		StringBuilder b = new StringBuilder("[B;");
		for (int i = 0; i < data.length; i++) b.append(i > 0 ? "," : "").append(data[i]).append("b");
		return b.append(']').toString();
	}
}
