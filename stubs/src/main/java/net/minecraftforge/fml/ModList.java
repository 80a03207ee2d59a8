// Stand-in for net.minecraftforge.fml.ModList: the loaded mods, by id.
package net.minecraftforge.fml;

import java.util.*;
import java.util.concurrent.*;

public final class ModList {
	private static final Map<String, ModContainer> MODS = new ConcurrentHashMap<>();

	public static void add(ModContainer container) { MODS.put(container.getModId(), container); }
	/**
	 * Static in this stub; Forge reaches this lookup through ModList.get().
	 */
	public static Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(MODS.get(modId)); }
}
