// Stand-in for net.minecraft.WorldVersion: a game version's name and data version.
package net.minecraft;

import net.minecraft.world.level.storage.*;

public interface WorldVersion {
	String name();
	DataVersion dataVersion();
	record Simple(String name, DataVersion dataVersion) implements WorldVersion {}
}
