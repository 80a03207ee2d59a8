// Stand-in for net.minecraft.world.level.levelgen.RandomState: the seeded generation state; makes climate samplers.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.densityfunction.*;

public final class RandomState {
	private final long seed;

	public RandomState(long seed) { this.seed = seed; }

	public long seed() { return seed; }

	public Climate.Sampler createClimateSampler(SamplerContext context) { return new Climate.Sampler(seed, context.cached()); }
}
