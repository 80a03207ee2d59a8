/*
 * The Walker King boss. It subclasses the walker because RenderCQRWalkerKing draws it with the
 * walker's geo model, which is typed on the walker; it has its own attribute set.
 */
package com.example.chocolatequest.entity.boss;

import com.example.chocolatequest.entity.mob.CQWalkerEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRWalkerKing extends CQWalkerEntity {
    public EntityCQRWalkerKing(EntityType<? extends EntityCQRWalkerKing> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 300.0D).add(Attributes.ATTACK_DAMAGE, 10.0D);
    }
}
