// Stand-in for net.minecraft.nbt.StringTag: an immutable string NBT value.
package net.minecraft.nbt;

import java.util.*;

public record StringTag(String value) implements Tag {
	public StringTag { java.util.Objects.requireNonNull(value); }
	public static StringTag valueOf(String value) { return new StringTag(value); }
	@Override public byte getId() { return TAG_STRING; }
	@Override public StringTag copy() { return this; }
	@Override public Optional<String> asString() { return Optional.of(value); }
	@Override public String toString() { return quote(value); }
	/**
	 * Always uses double quotes and escapes only backslash and double quote, unlike Minecraft's
	 * quoting, which can choose single quotes for a string that contains a double quote.
	 */
	static String quote(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
