/*
 * An ender calamity orb, drawn 1.8 times the normal size and full bright: a plain thrown-item
 * projectile that ThrownItemRenderer draws as an ender pearl.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ProjectileEnderCalamityOrb extends ThrowableItemProjectile {
    public ProjectileEnderCalamityOrb(EntityType<? extends ProjectileEnderCalamityOrb> type, Level level) { super(type, level); }

    @Override protected Item getDefaultItem() { return Items.ENDER_PEARL; }
}
