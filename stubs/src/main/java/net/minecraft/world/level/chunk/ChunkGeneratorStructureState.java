// Stand-in for net.minecraft.world.level.chunk.ChunkGeneratorStructureState: seed, random state and the structure sets a world can place, with ring positions.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.placement.*;

/**
 * Ring positions here are never moved toward preferred biomes, unlike the game's ring generation,
 * which searches the biome source near each position.
 */
public class ChunkGeneratorStructureState {
	private final RandomState randomState;
	private final long levelSeed;
	private final List<Holder<StructureSet>> possibleStructureSets;
	private final Map<ConcentricRingsStructurePlacement, List<ChunkPos>> rings = new ConcurrentHashMap<>();

	public ChunkGeneratorStructureState(RandomState randomState, BiomeSource biomeSource, long levelSeed, List<Holder<StructureSet>> sets) {
		this.randomState = randomState;
		this.levelSeed = levelSeed;
		this.possibleStructureSets = sets.stream().filter(set -> set.value().structures().stream()
				.anyMatch(e -> biomeSource.possibleBiomes().stream().anyMatch(e.structure().value().biomes()::contains))).toList();
	}

	public RandomState randomState() { return randomState; }
	public long getLevelSeed() { return levelSeed; }
	public List<Holder<StructureSet>> possibleStructureSets() { return possibleStructureSets; }

	public List<ChunkPos> getRingPositionsFor(ConcentricRingsStructurePlacement placement) {
		// Works out positions for any placement passed in, where the game returns null for a
		// placement outside this state's structure sets.
		return rings.computeIfAbsent(placement, this::generateRingPositions);
	}

	private List<ChunkPos> generateRingPositions(ConcentricRingsStructurePlacement placement) {
		int distance = placement.distance(), spread = placement.spread(), count = placement.count();
		List<ChunkPos> positions = new ArrayList<>(count);
		Random random = new Random(levelSeed);
		double angle = random.nextDouble() * Math.PI * 2.0;
		for (int i = 0, ring = 0, inRing = 0; i < count; i++) {
			double radius = 4 * distance + distance * ring * 6 + (random.nextDouble() - 0.5) * distance * 2.5;
			positions.add(new ChunkPos((int) Math.round(Math.cos(angle) * radius), (int) Math.round(Math.sin(angle) * radius)));
			angle += Math.PI * 2.0 / spread;
			if (++inRing == spread) {
				ring++;
				inRing = 0;
				spread = Math.min(spread + 2 * spread / (ring + 1), count - i - 1);
				angle += random.nextDouble() * Math.PI * 2.0;
			}
		}
		return List.copyOf(positions);
	}
}
