// Stand-in for net.minecraft.SharedConstants: the running game's version and data version.
package net.minecraft;

import net.minecraft.world.level.storage.*;

public final class SharedConstants {
	public static final int DATA_VERSION = 4556;
	private static final WorldVersion CURRENT = new WorldVersion.Simple("1.21.10", new DataVersion(DATA_VERSION));
	private SharedConstants() {}
	public static WorldVersion getCurrentVersion() { return CURRENT; }
}
