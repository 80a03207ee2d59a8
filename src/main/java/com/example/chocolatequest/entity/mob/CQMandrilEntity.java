/*
 * The CQR mandril; the Monking boss subclasses it to share its geo model. A plain biped CQR mob:
 * it keeps the shared state of AbstractEntityCQR, spawns with the shared createCQRAttributes set
 * and is drawn by RenderCQRMandril with its own geo model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQMandrilEntity extends AbstractEntityCQR {
    public CQMandrilEntity(EntityType<? extends CQMandrilEntity> type, Level level) { super(type, level); }
}
