/*
 * The Exterminator, a fire-immune multipart boss. Its hitboxes are five parts that follow it: 0 the
 * body (main hitbox), 1 and 2 the field emitters, 3 the armoured backpack, 4 the head. The boss
 * itself cannot be picked, so every hit comes through a part to hurtFromPart: the backpack shrugs
 * hits off unless the boss is stunned, and a stunned boss takes double damage through its body.
 * Part i always has the boss's id + i + 1 (the spawn packet order), so a client copy given the
 * server's id has the server's part ids; the level that adds the boss reserves that block of ids.
 * The stun is saved, and so synced.
 */
package com.example.chocolatequest.entity.boss.exterminator;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class EntityCQRExterminator extends AbstractEntityCQR {
    private final EntityCQRExterminatorPart[] parts;
    private boolean stunned;
    private int stunTicks;

    public EntityCQRExterminator(EntityType<? extends EntityCQRExterminator> type, Level level) {
        super(type, level);
        parts = new EntityCQRExterminatorPart[] {
                new EntityCQRExterminatorPart(this, 1.6F, 2.2F, 0.0D, 0.0D, 0.0D, false),
                new SubEntityExterminatorFieldEmitter(this, -0.9D),
                new SubEntityExterminatorFieldEmitter(this, 0.9D),
                new EntityCQRExterminatorPart(this, 1.2F, 1.4F, 0.0D, 1.1D, -1.0D, true),
                new EntityCQRExterminatorPart(this, 0.9F, 0.9F, 0.0D, 2.2D, 0.1D, false)};
        // Numbers the parts after the boss from the start, before any level gives it an id.
        setId(getId());
        updateParts();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 300.0D).add(Attributes.ATTACK_DAMAGE, 10.0D).add(Attributes.MOVEMENT_SPEED, 0.2D);
    }

    public void setStunned(boolean stunned, int ticks) {
        this.stunned = stunned;
        stunTicks = stunned ? ticks : 0;
    }

    @Override public boolean isMultipartEntity() { return true; }
    @Override public EntityCQRExterminatorPart[] getParts() { return parts; }
    @Override public boolean isPickable() { return false; }

    @Override
    public void setId(int id) {
        super.setId(id);
        if (parts != null) for (int i = 0; i < parts.length; i++) parts[i].setId(id + i + 1);
    }

    @Override
    public void setPos(double x, double y, double z) {
        super.setPos(x, y, z);
        if (parts != null) updateParts();
    }

    @Override
    public void tick() {
        super.tick();
        if (stunned && --stunTicks <= 0) setStunned(false, 0);
        updateParts();
    }

    private void updateParts() {
        double yaw = Math.toRadians(getYRot()), sin = Math.sin(yaw), cos = Math.cos(yaw);
        for (EntityCQRExterminatorPart part : parts) {
            part.setPos(getX() - cos * part.right - sin * part.forward, getY() + part.up, getZ() - sin * part.right + cos * part.forward);
        }
    }

    boolean hurtFromPart(ServerLevel level, EntityCQRExterminatorPart part, DamageSource source, float amount) {
        if (part.armored && !stunned) return false;
        return hurtServer(level, source, stunned && part == parts[0] ? amount * 2.0F : amount);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("Stunned", stunned);
        output.putInt("StunTicks", stunTicks);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        stunned = input.getBooleanOr("Stunned", false);
        stunTicks = input.getIntOr("StunTicks", 0);
    }
}
