/*
 * The slime that the full slime armour spawns near its wearer when they are hurt. It is a vanilla
 * slime in all but its type, so the slime renderer draws it. createAttributes gives it its own
 * small set, since vanilla slimes take theirs from the monster factory.
 */
package com.example.chocolatequest.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.level.Level;

public class HealingSlimeEntity extends Slime {
    public HealingSlimeEntity(EntityType<? extends HealingSlimeEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 4.0D).add(Attributes.MOVEMENT_SPEED, 0.2D);
    }
}
