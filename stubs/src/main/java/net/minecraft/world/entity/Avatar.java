// Stand-in for net.minecraft.world.entity.Avatar: the humanoid base of players.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public abstract class Avatar extends LivingEntity {
	protected Avatar(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
}
