// Stand-in for net.minecraft.client.KeyMapping: a named key binding counting presses until the game consumes them.
package net.minecraft.client;

import java.util.*;
import net.minecraft.resources.*;

public class KeyMapping {
	private int clickCount;

	/**
	 * All arguments are ignored here; the game stores them and registers the mapping globally.
	 */
	public KeyMapping(String name, int keyCode, Category category) {}

	public synchronized void click() { clickCount++; }
	public synchronized boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }

	public record Category(Identifier id) {
		private static final Set<Identifier> REGISTERED = Collections.synchronizedSet(new HashSet<>());

		public static Category register(Identifier id) {
			if (!REGISTERED.add(id)) throw new IllegalArgumentException("Category '" + id + "' is already registered.");
			return new Category(id);
		}
	}
}
