/*
 * The beam from the Exterminator's hand, drawn by RenderLaser like the other laser. A plain laser.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityExterminatorHandLaser extends AbstractEntityLaser {
    public EntityExterminatorHandLaser(EntityType<? extends EntityExterminatorHandLaser> type, Level level) { super(type, level); }
}
