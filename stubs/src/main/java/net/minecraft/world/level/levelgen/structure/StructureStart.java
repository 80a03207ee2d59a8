// Stand-in for net.minecraft.world.level.levelgen.structure.StructureStart: a generated structure's start chunk and box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.*;

public class StructureStart {
	public static final StructureStart INVALID_START = new StructureStart(null, null, 0, null);
	private final Structure structure;
	private final ChunkPos chunkPos;
	private final int references;
	private final BoundingBox box;

	public StructureStart(Structure structure, ChunkPos chunkPos, int references, BoundingBox box) {
		this.structure = structure; this.chunkPos = chunkPos; this.references = references; this.box = box;
	}

	/**
	 * Holds one fixed box instead of pieces, so validity is whether a box is present, where the
	 * game checks for pieces.
	 */
	public boolean isValid() { return box != null; }
	public BoundingBox getBoundingBox() {
		if (box == null) throw new IllegalStateException("Invalid structure start has no bounding box");
		return box;
	}
}
