// Stand-in for hu.belnevik.structureauthority.StructureAuthority: keeps cqrepoured starts off the volumes of predicted vanilla starts.
package hu.belnevik.structureauthority;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.placement.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public final class StructureAuthority {
	public static final String GUARDED_NAMESPACE = "cqrepoured";
	private static final int REACH_CHUNKS = 8;

	private StructureAuthority() {}

	public static boolean allowCqr(StructureStart start, Holder<Structure> holder, ChunkGeneratorStructureState state,
			ResourceKey<Level> dimension, RegistryAccess registries, ChunkGenerator generator, BiomeSource biomes,
			Climate.Sampler sampler, RandomState randomState, StructureTemplateManager templates, long seed,
			LevelHeightAccessor height) {
		Identifier id = id(holder, registries);
		if (id == null || !GUARDED_NAMESPACE.equals(id.getNamespace()) || !start.isValid()) return true;
		return !conflicts(start.getBoundingBox(), state, dimension, registries, generator, biomes, sampler, randomState,
				templates, seed, height);
	}

	public static boolean conflicts(BoundingBox box, ChunkGeneratorStructureState state, ResourceKey<Level> dimension,
			RegistryAccess registries, ChunkGenerator generator, BiomeSource biomes, Climate.Sampler sampler,
			RandomState randomState, StructureTemplateManager templates, long seed, LevelHeightAccessor height) {
		if (state == null) state = generator.createState(registries.lookupOrThrow(Registries.STRUCTURE_SET), randomState, seed);
		int minX = (box.minX() >> 4) - REACH_CHUNKS, maxX = (box.maxX() >> 4) + REACH_CHUNKS;
		int minZ = (box.minZ() >> 4) - REACH_CHUNKS, maxZ = (box.maxZ() >> 4) + REACH_CHUNKS;
		for (Holder<StructureSet> set : state.possibleStructureSets()) {
			StructurePlacement placement = set.value().placement();
			for (int x = minX; x <= maxX; x++) for (int z = minZ; z <= maxZ; z++) {
				if (!placement.isStructureChunk(state, x, z)) continue;
				for (StructureSet.StructureSelectionEntry entry : set.value().structures()) {
					Identifier id = id(entry.structure(), registries);
					if (id != null && GUARDED_NAMESPACE.equals(id.getNamespace())) continue;
					Structure structure = entry.structure().value();
					StructureStart predicted = structure.generate(entry.structure(), dimension, registries, generator, biomes,
							sampler, randomState, templates, seed, new ChunkPos(x, z), 0, height,
							structure.biomes()::contains);
					if (predicted.isValid()) {
						if (predicted.getBoundingBox().intersects(box)) return true;
						break;
					}
				}
			}
		}
		return false;
	}

	private static Identifier id(Holder<Structure> holder, RegistryAccess registries) {
		if (holder instanceof Holder.Reference<Structure> reference) return reference.key().identifier();
		return registries.lookupOrThrow(Registries.STRUCTURE).getKey(holder.value());
	}
}
