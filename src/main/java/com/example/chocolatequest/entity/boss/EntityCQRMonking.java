/*
 * The Monking boss, a giant mandril. It subclasses the mandril because RenderCQRMonking draws it
 * with the mandril's geo model, which is typed on the mandril; it has its own attribute set.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.mob.CQMandrilEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRMonking extends CQMandrilEntity {
    public EntityCQRMonking(EntityType<? extends EntityCQRMonking> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 250.0D).add(Attributes.ATTACK_DAMAGE, 10.0D);
    }
}
