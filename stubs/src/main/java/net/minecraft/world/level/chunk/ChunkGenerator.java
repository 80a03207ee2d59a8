// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator: the plain world's generator; places structure starts per chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.densityfunction.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class ChunkGenerator {
	private final BiomeSource biomeSource;

	public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

	public BiomeSource getBiomeSource() { return biomeSource; }

	public ChunkGeneratorStructureState createState(Registry<StructureSet> sets, RandomState randomState, long seed) {
		return new ChunkGeneratorStructureState(randomState, biomeSource, seed, sets.listElements().<Holder<StructureSet>>map(h -> h).toList());
	}

	public void createStructures(RegistryAccess registries, ChunkGeneratorStructureState state, StructureManager manager,
			ChunkAccess chunk, StructureTemplateManager templates, ResourceKey<Level> dimension) {
		ChunkPos pos = chunk.getPos();
		Climate.Sampler sampler = state.randomState().createClimateSampler(SamplerContext.builder().build());
		for (Holder<StructureSet> set : state.possibleStructureSets()) {
			if (!set.value().placement().isStructureChunk(state, pos.x(), pos.z())) continue;
			// Entries are tried in list order and the first valid start wins, while the real
			// generator picks among them by weight.
			for (StructureSet.StructureSelectionEntry entry : set.value().structures()) {
				Structure structure = entry.structure().value();
				// Zero is passed as the reference count, while the real generator passes the count
				// already stored for the chunk.
				StructureStart start = structure.generate(entry.structure(), dimension, registries, this, biomeSource, sampler,
						state.randomState(), templates, state.getLevelSeed(), pos, 0, chunk.getHeightAccessorForGeneration(),
						structure.biomes()::contains);
				if (start.isValid()) { manager.setStartForStructure(structure, start, chunk); break; }
			}
		}
	}
}
