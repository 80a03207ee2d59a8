/*
 * The CQR enderman, the humanoid CQR kind rather than the vanilla one. A plain biped CQR mob: it
 * keeps the shared state of AbstractEntityCQR, spawns with the shared createCQRAttributes set and
 * is drawn by RenderCQREnderman with its own geo model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQEndermanEntity extends AbstractEntityCQR {
    public CQEndermanEntity(EntityType<? extends CQEndermanEntity> type, Level level) { super(type, level); }
}
