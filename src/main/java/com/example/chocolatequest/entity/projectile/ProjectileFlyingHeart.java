/*
 * A flying heart: a plain thrown-item projectile that ThrownItemRenderer draws as red dye.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ProjectileFlyingHeart extends ThrowableItemProjectile {
    public ProjectileFlyingHeart(EntityType<? extends ProjectileFlyingHeart> type, Level level) { super(type, level); }

    @Override protected Item getDefaultItem() { return Items.RED_DYE; }
}
