/*
 * The CQR human; the remote QA uses one as its tavern NPC fixture. A plain biped CQR mob: it keeps
 * the shared state of AbstractEntityCQR, spawns with the shared createCQRAttributes set and is
 * drawn by RenderCQRHuman with its own geo model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQHumanEntity extends AbstractEntityCQR {
    public CQHumanEntity(EntityType<? extends CQHumanEntity> type, Level level) { super(type, level); }
}
