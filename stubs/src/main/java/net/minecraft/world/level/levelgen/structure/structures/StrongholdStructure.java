// Stand-in for net.minecraft.world.level.levelgen.structure.structures.StrongholdStructure: an underground maze spanning several chunks.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.structure.*;

public class StrongholdStructure extends Structure {
	public StrongholdStructure(HolderSet<Biome> biomes) { super(biomes); }

	/**
	 * Returns one random box rather than the game's stronghold, which is built up piece by piece.
	 */
	@Override protected BoundingBox layout(Random random, ChunkPos pos, LevelHeightAccessor height) {
		int x = (pos.x() << 4) + 2, z = (pos.z() << 4) + 2;
		int minY = clampY(-40 + random.nextInt(50), height);
		return new BoundingBox(x - 20 - random.nextInt(60), minY, z - 20 - random.nextInt(60),
				x + 20 + random.nextInt(60), clampY(minY + 20 + random.nextInt(30), height), z + 20 + random.nextInt(60));
	}
}
