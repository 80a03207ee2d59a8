/*
 * The CQR skeleton. A plain biped CQR mob: it keeps the shared state of AbstractEntityCQR, spawns
 * with the shared createCQRAttributes set and is drawn by RenderCQRSkeleton with its own geo
 * model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQSkeletonEntity extends AbstractEntityCQR {
    public CQSkeletonEntity(EntityType<? extends CQSkeletonEntity> type, Level level) { super(type, level); }
}
