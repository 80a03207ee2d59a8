/*
 * The CQR NPC. A plain biped CQR mob: it keeps the shared state of AbstractEntityCQR, spawns with
 * the shared createCQRAttributes set and is drawn by RenderCQRNPC with its own geo model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQNPCEntity extends AbstractEntityCQR {
    public CQNPCEntity(EntityType<? extends CQNPCEntity> type, Level level) { super(type, level); }
}
