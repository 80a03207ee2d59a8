/*
 * The pirate captain boss, drawn by the biped renderer RenderCQRPirateCaptain. A plain CQR mob
 * with its own attribute set.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class PirateCaptainEntity extends AbstractEntityCQR {
    public PirateCaptainEntity(EntityType<? extends PirateCaptainEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 150.0D).add(Attributes.ATTACK_DAMAGE, 6.0D);
    }
}
