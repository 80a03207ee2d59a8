// Stand-in for net.minecraft.world.level.levelgen.structure.Structure: a structure type with biomes; generate() lays out a deterministic start.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public abstract class Structure {
	private final HolderSet<Biome> biomes;

	protected Structure(HolderSet<Biome> biomes) { this.biomes = biomes; }

	public HolderSet<Biome> biomes() { return biomes; }

	protected abstract BoundingBox layout(Random random, ChunkPos pos, LevelHeightAccessor height);

	/**
	 * Most arguments are unused: no generator, registry or template is consulted. The biome is
	 * sampled at the chunk centre at the box's lowest y, not at a start position found by the
	 * structure as in the game.
	 */
	public StructureStart generate(Holder<Structure> selected, ResourceKey<Level> dimension, RegistryAccess registries,
			ChunkGenerator generator, BiomeSource biomeSource, Climate.Sampler sampler, RandomState randomState,
			StructureTemplateManager templates, long seed, ChunkPos pos, int references, LevelHeightAccessor height,
			Predicate<Holder<Biome>> validBiome) {
		BoundingBox box = layout(largeFeatureRandom(seed, pos.x(), pos.z()), pos, height);
		if (box == null) return StructureStart.INVALID_START;
		int x = (pos.x() << 4) + 8, z = (pos.z() << 4) + 8;
		if (!validBiome.test(biomeSource.getNoiseBiome(x >> 2, box.minY() >> 2, z >> 2, sampler))) return StructureStart.INVALID_START;
		return new StructureStart(this, pos, references, box);
	}

	public static Random largeFeatureRandom(long seed, int chunkX, int chunkZ) {
		Random random = new Random(seed);
		long a = random.nextLong(), b = random.nextLong();
		random.setSeed((long) chunkX * a ^ (long) chunkZ * b ^ seed);
		return random;
	}

	protected static int clampY(int y, LevelHeightAccessor height) { return Math.max(height.getMinY(), Math.min(height.getMaxY(), y)); }
}
