// Stand-in for net.minecraft.world.level.gamerules.GameRules: the current values of the game rules.
package net.minecraft.world.level.gamerules;

import java.util.*;
import net.minecraft.server.*;

public class GameRules {
	public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<>("keepInventory", false);

	private final Map<GameRule<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
	/**
	 * The server argument is ignored, while the game notifies listeners of rule changes through
	 * it.
	 */
	public <T> void set(GameRule<T> rule, T value, MinecraftServer server) { values.put(rule, value); }
}
