// Stand-in for net.minecraft.world.level.levelgen.structure.placement.StructurePlacement: decides which chunks may hold a start of a set.
package net.minecraft.world.level.levelgen.structure.placement;

import net.minecraft.world.level.chunk.*;

public abstract class StructurePlacement {
	public boolean isStructureChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ) { return isPlacementChunk(state, chunkX, chunkZ); }

	protected abstract boolean isPlacementChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ);
}
