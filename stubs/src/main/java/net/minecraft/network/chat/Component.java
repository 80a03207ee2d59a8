// Stand-in for net.minecraft.network.chat.Component: chat text (literal or translation key) with siblings.
package net.minecraft.network.chat;

import com.mojang.serialization.*;
import java.util.*;

public interface Component {
	Codec<Component> CODEC = MutableComponent.CODEC;

	String getString();
	List<Component> getSiblings();
	MutableComponent copy();

	static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
	static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0]); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
	static MutableComponent empty() { return literal(""); }
}
