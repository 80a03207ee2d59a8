/*
 * The bull boss, drawn by CQBullRenderer. A plain CQR mob with a heavy, hard-hitting attribute
 * set, which the ice bull shares.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class CQBullEntity extends AbstractEntityCQR {
    public CQBullEntity(EntityType<? extends CQBullEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 150.0D).add(Attributes.ATTACK_DAMAGE, 8.0D).add(Attributes.MOVEMENT_SPEED, 0.3D);
    }
}
