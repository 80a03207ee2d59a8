// Stand-in for net.minecraft.world.level.biome.Climate: only the Sampler type handed through structure generation.
package net.minecraft.world.level.biome;

public final class Climate {
	private Climate() {}

	public record Sampler(long seed, boolean cached) {}
}
