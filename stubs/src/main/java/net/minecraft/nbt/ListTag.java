// Stand-in for net.minecraft.nbt.ListTag: an ordered list of tags (saved lists hold one element type) with deep copy.
package net.minecraft.nbt;

import java.util.*;

public final class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list;

	public ListTag() { list = new ArrayList<>(); }
	public ListTag(List<Tag> values) { list = new ArrayList<>(values); }
	@Override public byte getId() { return TAG_LIST; }
	@Override public Tag get(int i) { return list.get(i); }
	@Override public int size() { return list.size(); }
	@Override public Tag set(int i, Tag t) { return list.set(i, Objects.requireNonNull(t)); }
	@Override public void add(int i, Tag t) { list.add(i, Objects.requireNonNull(t)); }
	@Override public Tag remove(int i) { return list.remove(i); }
	@Override public void clear() { list.clear(); }

	private Tag at(int i) { return i >= 0 && i < size() ? get(i) : EndTag.INSTANCE; }
	public Optional<CompoundTag> getCompound(int i) { return at(i).asCompound(); }
	public CompoundTag getCompoundOrEmpty(int i) { return getCompound(i).orElseGet(CompoundTag::new); }
	public Optional<ListTag> getList(int i) { return at(i).asList(); }
	public Optional<String> getString(int i) { return at(i).asString(); }
	public String getStringOr(int i, String d) { return getString(i).orElse(d); }
	public int getIntOr(int i, int d) { return at(i).asInt().orElse(d); }
	public double getDoubleOr(int i, double d) { return at(i).asNumber().map(Number::doubleValue).orElse(d); }
	public float getFloatOr(int i, float d) { return at(i).asNumber().map(Number::floatValue).orElse(d); }

	@Override public ListTag copy() {
		ListTag c = new ListTag();
		for (Tag t : list) c.list.add(t.copy());
		return c;
	}
	@Override public boolean equals(Object o) { return o == this || o instanceof ListTag l && list.equals(l.list); }
	@Override public int hashCode() { return list.hashCode(); }
	/**
	 * The space is stripped from every ", " in the printed text, even inside element values, while
	 * Minecraft's own printer leaves element content as it is.
	 */
	@Override public String toString() { return list.toString().replace(", ", ","); }
}
