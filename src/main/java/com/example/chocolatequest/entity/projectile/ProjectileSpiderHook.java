/*
 * The spider hook's web hook, drawn by RenderSpiderHook. A hookshot hook with its own type.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ProjectileSpiderHook extends ProjectileHookShotHook {
    public ProjectileSpiderHook(EntityType<? extends ProjectileSpiderHook> type, Level level) { super(type, level); }
}
