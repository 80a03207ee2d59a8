/*
 * A bubble trap, drawn three times the normal size and full bright: a plain thrown-item projectile
 * that ThrownItemRenderer draws as a glass bottle.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ProjectileBubbleTrap extends ThrowableItemProjectile {
    public ProjectileBubbleTrap(EntityType<? extends ProjectileBubbleTrap> type, Level level) { super(type, level); }

    @Override protected Item getDefaultItem() { return Items.GLASS_BOTTLE; }
}
