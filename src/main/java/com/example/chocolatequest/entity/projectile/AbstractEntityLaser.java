/*
 * The base of the two laser beams (the Exterminator's hand laser and the Endermenace's laser): a
 * plain entity that cannot be hurt. `caster` is the living entity the beam comes from, which its
 * renderer reads; it is only held, not saved.
 */
package com.example.chocolatequest.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractEntityLaser extends Entity {
    public LivingEntity caster;

    protected AbstractEntityLaser(EntityType<? extends AbstractEntityLaser> type, Level level) { super(type, level); }

    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    @Override protected void readAdditionalSaveData(ValueInput input) {}
    @Override protected void addAdditionalSaveData(ValueOutput output) {}
}
