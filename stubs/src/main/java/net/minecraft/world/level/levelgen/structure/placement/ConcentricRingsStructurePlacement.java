// Stand-in for net.minecraft.world.level.levelgen.structure.placement.ConcentricRingsStructurePlacement: starts on rings around the origin (strongholds).
package net.minecraft.world.level.levelgen.structure.placement;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class ConcentricRingsStructurePlacement extends StructurePlacement {
	private final int distance, spread, count;

	public ConcentricRingsStructurePlacement(int distance, int spread, int count) { this.distance = distance; this.spread = spread; this.count = count; }

	public int distance() { return distance; }
	public int spread() { return spread; }
	public int count() { return count; }

	/**
	 * Has no null check on the ring list, which the game treats as no placement chunk.
	 */
	@Override protected boolean isPlacementChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
		return state.getRingPositionsFor(this).contains(new ChunkPos(chunkX, chunkZ));
	}
}
