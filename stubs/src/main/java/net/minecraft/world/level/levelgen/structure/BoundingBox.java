// Stand-in for net.minecraft.world.level.levelgen.structure.BoundingBox: an inclusive integer box.
package net.minecraft.world.level.levelgen.structure;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
	/**
	 * Swaps inverted bounds silently, where the game's BoundingBox also logs the inverted box as
	 * an error.
	 */
	public BoundingBox {
		if (minX > maxX || minY > maxY || minZ > maxZ) {
			int a = Math.min(minX, maxX), b = Math.min(minY, maxY), c = Math.min(minZ, maxZ);
			maxX = Math.max(minX, maxX); maxY = Math.max(minY, maxY); maxZ = Math.max(minZ, maxZ);
			minX = a; minY = b; minZ = c;
		}
	}

	public boolean intersects(BoundingBox o) {
		return maxX >= o.minX && minX <= o.maxX && maxY >= o.minY && minY <= o.maxY && maxZ >= o.minZ && minZ <= o.maxZ;
	}
}
