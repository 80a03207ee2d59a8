/*
 * The gremlin shaman boss. It is a gremlin, so the plain gremlin renderer draws it and shows the
 * built-in cape only for it; unlike the gremlin it has its own attribute factory.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.mob.CQGremlinEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRGremlinShaman extends CQGremlinEntity {
    public EntityCQRGremlinShaman(EntityType<? extends EntityCQRGremlinShaman> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 80.0D).add(Attributes.ATTACK_DAMAGE, 5.0D);
    }
}
