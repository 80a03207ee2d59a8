/*
 * The lich boss, drawn by EntityCQRLichRenderer. A plain mage on the shared
 * AbstractEntityCQRMageBase set.
 */
package com.example.chocolatequest.entity.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCQRLich extends AbstractEntityCQRMageBase {
    public EntityCQRLich(EntityType<? extends EntityCQRLich> type, Level level) { super(type, level); }
}
