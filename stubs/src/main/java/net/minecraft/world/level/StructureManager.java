// Stand-in for net.minecraft.world.level.StructureManager: the level's access to structure starts during generation.
package net.minecraft.world.level;

import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
	public void setStartForStructure(Structure structure, StructureStart start, ChunkAccess chunk) { chunk.setStartForStructure(structure, start); }
}
