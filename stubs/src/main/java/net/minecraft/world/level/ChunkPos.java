// Stand-in for net.minecraft.world.level.ChunkPos: a 16x16 column position.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
	public static long asLong(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
}
