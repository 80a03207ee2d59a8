/*
 * One hitbox of the Exterminator: a part entity of fixed size, placed by the boss at an offset to
 * its right, up and forward. It is never saved, counts as the boss for is(boss), can be targeted,
 * and passes every hit to the boss, which decides what it does (armoured marks the backpack).
 */
package com.example.chocolatequest.entity.boss.exterminator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.entity.PartEntity;

public class EntityCQRExterminatorPart extends PartEntity<EntityCQRExterminator> {
    private final EntityDimensions size;
    final double right, up, forward;
    final boolean armored;

    public EntityCQRExterminatorPart(EntityCQRExterminator boss, float width, float height, double right, double up, double forward, boolean armored) {
        super(boss);
        size = EntityDimensions.scalable(width, height);
        this.right = right;
        this.up = up;
        this.forward = forward;
        this.armored = armored;
        refreshDimensions();
    }

    @Override public EntityDimensions getDimensions(Pose pose) { return size; }
    @Override public boolean isPickable() { return true; }
    @Override public boolean is(Entity entity) { return this == entity || getParent() == entity; }
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return getParent().hurtFromPart(level, this, source, amount); }
    @Override protected void readAdditionalSaveData(ValueInput input) {}
    @Override protected void addAdditionalSaveData(ValueOutput output) {}
}
