/*
 * A thrown CQR potion: a plain thrown-item projectile that ThrownItemRenderer draws as a splash
 * potion.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ProjectilePotion extends ThrowableItemProjectile {
    public ProjectilePotion(EntityType<? extends ProjectilePotion> type, Level level) { super(type, level); }

    @Override protected Item getDefaultItem() { return Items.SPLASH_POTION; }
}
