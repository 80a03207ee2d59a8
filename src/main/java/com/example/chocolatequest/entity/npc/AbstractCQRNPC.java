/*
 * The base of the mod's friendly NPCs (the monk, the merchant and the prisoner knight): a CQR mob
 * with the NPC attribute set, which the monk and the merchant use as it is.
 */
package com.example.chocolatequest.entity.npc;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class AbstractCQRNPC extends AbstractEntityCQR {
    protected AbstractCQRNPC(EntityType<? extends AbstractCQRNPC> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return createCQRAttributes().add(Attributes.MAX_HEALTH, 30.0D);
    }
}
