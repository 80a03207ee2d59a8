/*
 * The boarmage boss (old saves name it boar_mage), drawn by EntityCQRBoarmageRenderer. A plain
 * mage on the shared AbstractEntityCQRMageBase set.
 */
package com.example.chocolatequest.entity.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCQRBoarmage extends AbstractEntityCQRMageBase {
    public EntityCQRBoarmage(EntityType<? extends EntityCQRBoarmage> type, Level level) { super(type, level); }
}
