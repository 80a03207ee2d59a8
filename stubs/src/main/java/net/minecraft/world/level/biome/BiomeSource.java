// Stand-in for net.minecraft.world.level.biome.BiomeSource: the plain world's fixed source, one biome everywhere.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.*;

public class BiomeSource {
	private final Holder<Biome> biome;

	public BiomeSource(Holder<Biome> biome) { this.biome = biome; }

	public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) { return biome; }

	public Set<Holder<Biome>> possibleBiomes() { return Set.of(biome); }
}
