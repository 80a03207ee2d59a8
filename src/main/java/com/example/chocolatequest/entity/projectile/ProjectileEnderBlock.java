/*
 * An ender block, drawn twice the normal size and full bright: a plain thrown-item projectile that
 * ThrownItemRenderer draws as end stone.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ProjectileEnderBlock extends ThrowableItemProjectile {
    public ProjectileEnderBlock(EntityType<? extends ProjectileEnderBlock> type, Level level) { super(type, level); }

    @Override protected Item getDefaultItem() { return Items.END_STONE; }
}
