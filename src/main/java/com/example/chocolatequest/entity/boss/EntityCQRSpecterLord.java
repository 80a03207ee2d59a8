/*
 * The specter lord boss. A plain CQR mob that spawns with the shared createCQRAttributes set,
 * which ModBusEvents reaches through this class.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCQRSpecterLord extends AbstractEntityCQR {
    public EntityCQRSpecterLord(EntityType<? extends EntityCQRSpecterLord> type, Level level) { super(type, level); }
}
