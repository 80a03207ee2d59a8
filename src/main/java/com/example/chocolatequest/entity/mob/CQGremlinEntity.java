/*
 * The CQR gremlin. A plain biped CQR mob on the shared createCQRAttributes set, drawn by
 * RenderCQRGremlin, whose cape layer needs an AbstractEntityCQR. The gremlin shaman subclasses it
 * so that the same renderer draws both and shows the cape only on the shaman.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQGremlinEntity extends AbstractEntityCQR {
    public CQGremlinEntity(EntityType<? extends CQGremlinEntity> type, Level level) { super(type, level); }
}
