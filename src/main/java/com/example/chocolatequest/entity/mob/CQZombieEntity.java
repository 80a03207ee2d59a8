/*
 * The CQR zombie; old saves name it cqrepoured:zombie, which the structure loader renames. A plain
 * biped CQR mob: it keeps the shared state of AbstractEntityCQR, spawns with the shared
 * createCQRAttributes set and is drawn by RenderCQRZombie with its own geo model.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQZombieEntity extends AbstractEntityCQR {
    public CQZombieEntity(EntityType<? extends CQZombieEntity> type, Level level) { super(type, level); }
}
