// Stand-in for net.minecraft.world.level.levelgen.structure.structures.JigsawStructure: pieces grown around a start, within a radius and height band.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.*;

public class JigsawStructure extends Structure {
	private final int minStartY, maxStartY, maxDistanceFromCenter;

	public JigsawStructure(HolderSet<Biome> biomes, int minStartY, int maxStartY, int maxDistanceFromCenter) {
		super(biomes);
		this.minStartY = minStartY; this.maxStartY = maxStartY; this.maxDistanceFromCenter = maxDistanceFromCenter;
	}

	/**
	 * Picks a random box around the chunk centre rather than assembling pieces from template pools
	 * as the game's jigsaw structure does.
	 */
	@Override protected BoundingBox layout(Random random, ChunkPos pos, LevelHeightAccessor height) {
		int x = (pos.x() << 4) + 8, z = (pos.z() << 4) + 8;
		int y = clampY(minStartY + random.nextInt(maxStartY - minStartY + 1), height);
		int reach = Math.max(8, maxDistanceFromCenter / 3);
		return new BoundingBox(x - 8 - random.nextInt(reach), y, z - 8 - random.nextInt(reach),
				x + 8 + random.nextInt(reach), clampY(y + 12 + random.nextInt(24), height), z + 8 + random.nextInt(reach));
	}
}
