// Stand-in for net.minecraft.world.level.chunk.ChunkAccess: a chunk being generated; keeps the structure starts placed in it.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkAccess {
	private final ChunkPos pos;
	private final LevelHeightAccessor height;
	private final Map<Structure, StructureStart> starts = new LinkedHashMap<>();

	public ChunkAccess(ChunkPos pos, LevelHeightAccessor height) { this.pos = pos; this.height = height; }

	public ChunkPos getPos() { return pos; }
	public LevelHeightAccessor getHeightAccessorForGeneration() { return height; }
	/**
	 * The start is only stored, while the real chunk also marks itself unsaved.
	 */
	public void setStartForStructure(Structure structure, StructureStart start) { starts.put(structure, start); }
}
