/*
 * The necromancer boss, drawn by EntityCQRNecromancerRenderer. A plain mage on the shared
 * AbstractEntityCQRMageBase set.
 */
package com.example.chocolatequest.entity.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCQRNecromancer extends AbstractEntityCQRMageBase {
    public EntityCQRNecromancer(EntityType<? extends EntityCQRNecromancer> type, Level level) { super(type, level); }
}
