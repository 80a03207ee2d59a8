/*
 * The hook that the hookshot and longshot fire, drawn by RenderHookShotHook. A plain projectile
 * with an owner; it pulls nothing by itself.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ProjectileHookShotHook extends Projectile {
    public ProjectileHookShotHook(EntityType<? extends ProjectileHookShotHook> type, Level level) { super(type, level); }
}
