/*
 * The giant tortoise boss, drawn by RenderCQRGiantTortoise. A plain CQR mob: slow, armoured and
 * with a large health pool.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRGiantTortoise extends AbstractEntityCQR {
    public EntityCQRGiantTortoise(EntityType<? extends EntityCQRGiantTortoise> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 300.0D).add(Attributes.ARMOR, 12.0D).add(Attributes.MOVEMENT_SPEED, 0.15D);
    }
}
