// Stand-in for net.minecraft.server.level.ServerChunkCache: the server level's loaded chunks; a chunk is loaded (and its
package net.minecraft.server.level;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class ServerChunkCache {
	private final ServerLevel level;
	private final ChunkGenerator generator;
	private final ChunkGeneratorStructureState generatorState;
	private final Map<Long, ChunkAccess> loaded = new ConcurrentHashMap<>();

	public ServerChunkCache(ServerLevel level, ChunkGenerator generator, ChunkGeneratorStructureState generatorState) {
		this.level = level; this.generator = generator; this.generatorState = generatorState;
	}

	public ChunkGenerator getGenerator() { return generator; }
	public ChunkGeneratorStructureState getGeneratorState() { return generatorState; }
	public int getLoadedChunksCount() { return loaded.size(); }
	public boolean hasChunk(int x, int z) { return loaded.containsKey(ChunkPos.asLong(x, z)); }

	/**
	 * Chunks load synchronously, only structures are generated, and none is ever unloaded, unlike
	 * Minecraft's staged generation and ticket-based unloading.
	 */
	public ChunkAccess getChunk(int x, int z) {
		ChunkAccess chunk = loaded.get(ChunkPos.asLong(x, z));
		if (chunk != null) return chunk;
		chunk = new ChunkAccess(new ChunkPos(x, z), level);
		generator.createStructures(level.registryAccess(), generatorState, level.structureManager(), chunk,
				level.getStructureTemplateManager(), level.dimension());
		loaded.put(ChunkPos.asLong(x, z), chunk);
		return chunk;
	}
}
