// Stand-in for net.minecraft.network.chat.MutableComponent: a component whose style and siblings can be added to.
package net.minecraft.network.chat;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
	private final String text, key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final List<ChatFormatting> style = new ArrayList<>();

	MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
	public String getKey() { return key; }
	@Override public List<Component> getSiblings() { return Collections.unmodifiableList(siblings); }
	/**
	 * A translatable gives its bare key with no language lookup and no arguments filled in, unlike
	 * Minecraft, which returns the translated text.
	 */
	@Override public String getString() {
		StringBuilder b = new StringBuilder(text != null ? text : key);
		for (Component c : siblings) b.append(c.getString());
		return b.toString();
	}
	public MutableComponent withStyle(ChatFormatting... formats) { style.addAll(Arrays.asList(formats)); return this; }
	public MutableComponent withStyle(ChatFormatting format) { style.add(format); return this; }
	public MutableComponent append(Component c) { siblings.add(c); return this; }
	public MutableComponent append(String s) { return append(Component.literal(s)); }
	@Override public MutableComponent copy() {
		MutableComponent c = new MutableComponent(text, key, args);
		c.style.addAll(style);
		siblings.forEach(s -> c.siblings.add(s.copy()));
		return c;
	}
	@Override public boolean equals(Object o) {
		return o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key) && Arrays.equals(args, c.args) && siblings.equals(c.siblings) && style.equals(c.style);
	}
	@Override public int hashCode() { return Objects.hash(text, key, siblings, style); }
	@Override public String toString() { return text != null ? "literal{" + text + "}" : "translation{" + key + ", " + Arrays.toString(args) + "}"; }

	/**
	 * Encodes only the flattened getString text and decodes it as a literal, so keys, arguments,
	 * styles and sibling structure are lost on a round trip, unlike Minecraft's component codec.
	 */
	static final Codec<Component> CODEC = Codec.STRING.xmap(Component::literal, Component::getString);
}
