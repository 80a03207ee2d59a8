// Stand-in for net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement: one start per spacing-sized region, at a seeded offset.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class RandomSpreadStructurePlacement extends StructurePlacement {
	private final int spacing, separation, salt;

	public RandomSpreadStructurePlacement(int spacing, int separation, int salt) {
		if (separation >= spacing) throw new IllegalArgumentException("spacing must be larger than separation");
		this.spacing = spacing; this.separation = separation; this.salt = salt;
	}

	public int spacing() { return spacing; }
	public int separation() { return separation; }
	public int salt() { return salt; }

	public ChunkPos getPotentialStructureChunk(long seed, int chunkX, int chunkZ) {
		int regionX = Math.floorDiv(chunkX, spacing), regionZ = Math.floorDiv(chunkZ, spacing);
		Random random = new Random((long) regionX * 341873128712L + (long) regionZ * 132897987541L + seed + salt);
		int range = spacing - separation;
		// Always a linear spread; the game also offers a triangular spread that averages two
		// draws, which this stub has no way to select.
		return new ChunkPos(regionX * spacing + random.nextInt(range), regionZ * spacing + random.nextInt(range));
	}

	@Override protected boolean isPlacementChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
		ChunkPos pos = getPotentialStructureChunk(state.getLevelSeed(), chunkX, chunkZ);
		return pos.x() == chunkX && pos.z() == chunkZ;
	}
}
