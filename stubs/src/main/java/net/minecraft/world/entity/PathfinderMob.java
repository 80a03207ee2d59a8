// Stand-in for net.minecraft.world.entity.PathfinderMob: a mob that walks (no pathfinding here).
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class PathfinderMob extends Mob {
	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
}
