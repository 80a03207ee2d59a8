/*
 * A bullet from the mod's firearms. A plain projectile with no model: NoopRenderer draws nothing.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ProjectileBullet extends Projectile {
    public ProjectileBullet(EntityType<? extends ProjectileBullet> type, Level level) { super(type, level); }
}
