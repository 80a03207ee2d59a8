/*
 * The base of the three mage bosses (the lich, the necromancer and the boarmage): a CQR mob with
 * the mage attribute set they share.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class AbstractEntityCQRMageBase extends AbstractEntityCQR {
    protected AbstractEntityCQRMageBase(EntityType<? extends AbstractEntityCQRMageBase> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 150.0D).add(Attributes.ATTACK_DAMAGE, 4.0D);
    }
}
