/*
 * The shulker golem boss, drawn by RenderCQRShulkerGolem. A plain CQR mob with its own, armoured
 * attribute set.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRShulkerGolem extends AbstractEntityCQR {
    public EntityCQRShulkerGolem(EntityType<? extends EntityCQRShulkerGolem> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 200.0D).add(Attributes.ARMOR, 10.0D).add(Attributes.ATTACK_DAMAGE, 8.0D);
    }
}
