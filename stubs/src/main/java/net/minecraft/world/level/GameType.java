// Stand-in for net.minecraft.world.level.GameType: the four game modes and the abilities each grants.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.*;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public int getId() { return ordinal(); }
	public boolean isCreative() { return this == CREATIVE; }
	public void updatePlayerAbilities(Abilities abilities) {
		abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
		abilities.flying = this == SPECTATOR || abilities.invulnerable && abilities.flying;
	}
	public static GameType byId(int id) { return id >= 0 && id < 4 ? values()[id] : SURVIVAL; }
}
