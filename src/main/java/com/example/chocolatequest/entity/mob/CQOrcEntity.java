/*
 * The CQR orc. A plain biped CQR mob: it keeps the shared state of AbstractEntityCQR, spawns with
 * the shared createCQRAttributes set and is drawn by RenderCQROrc with its own geo model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQOrcEntity extends AbstractEntityCQR {
    public CQOrcEntity(EntityType<? extends CQOrcEntity> type, Level level) { super(type, level); }
}
