/*
 * The Endermenace boss, drawn by RenderCQREndermenace with its own geo model. A plain CQR mob with
 * its own attribute set.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQREndermenace extends AbstractEntityCQR {
    public EntityCQREndermenace(EntityType<? extends EntityCQREndermenace> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 250.0D).add(Attributes.ATTACK_DAMAGE, 9.0D).add(Attributes.MOVEMENT_SPEED, 0.3D);
    }
}
