// Stand-in for net.minecraft.world.entity.player.Abilities: a player's flight and invulnerability flags.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable, flying;
}
