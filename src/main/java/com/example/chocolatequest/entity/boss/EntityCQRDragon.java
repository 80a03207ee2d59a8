/*
 * The dragon boss, drawn by RenderCQRDragon. A plain CQR mob with its own attribute set. It counts
 * as saddled while its saddle slot holds an item; equipment is saved with the entity, so the
 * client copy knows it too, and the saddle layer draws the saddle bone only then.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRDragon extends AbstractEntityCQR {
    public EntityCQRDragon(EntityType<? extends EntityCQRDragon> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 200.0D).add(Attributes.ATTACK_DAMAGE, 10.0D).add(Attributes.MOVEMENT_SPEED, 0.3D);
    }

    public boolean isSaddled() { return !getItemBySlot(EquipmentSlot.SADDLE).isEmpty(); }
}
