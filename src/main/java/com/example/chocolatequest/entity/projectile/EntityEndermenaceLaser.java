/*
 * The Endermenace's beam, drawn by RenderLaser like the other laser. A plain laser.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityEndermenaceLaser extends AbstractEntityLaser {
    public EntityEndermenaceLaser(EntityType<? extends EntityEndermenaceLaser> type, Level level) { super(type, level); }
}
