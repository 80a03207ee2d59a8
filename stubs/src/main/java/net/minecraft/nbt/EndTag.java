// Stand-in for net.minecraft.nbt.EndTag: the "no value" NBT tag (NbtOps.empty()).
package net.minecraft.nbt;

public final class EndTag implements Tag {
	public static final EndTag INSTANCE = new EndTag();
	private EndTag() {}
	@Override public byte getId() { return TAG_END; }
	@Override public EndTag copy() { return this; }
	@Override public String toString() { return "END"; }
}
