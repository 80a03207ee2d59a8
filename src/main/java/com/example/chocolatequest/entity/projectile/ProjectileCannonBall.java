/*
 * A cannon ball, drawn by RenderProjectileCannonBall with ModelCannonBall. A plain projectile.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ProjectileCannonBall extends Projectile {
    public ProjectileCannonBall(EntityType<? extends ProjectileCannonBall> type, Level level) { super(type, level); }
}
