// Stand-in for net.minecraft.world.level.LevelHeightAccessor: the vertical build range of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	int getHeight();
	int getMinY();
	default int getMaxY() { return getMinY() + getHeight() - 1; }
	default boolean isOutsideBuildHeight(int y) { return y < getMinY() || y > getMaxY(); }
}
