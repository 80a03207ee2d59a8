/*
 * The prisoner knight, an NPC drawn by RenderCQRPrisonerKnight. Unlike the monk and the merchant
 * it has its own attribute factory: a knight in armour, so more health and armour than an NPC.
 */
package com.example.chocolatequest.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityCQRPrisonerKnight extends AbstractCQRNPC {
    public EntityCQRPrisonerKnight(EntityType<? extends EntityCQRPrisonerKnight> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractCQRNPC.createAttributes().add(Attributes.MAX_HEALTH, 40.0D).add(Attributes.ARMOR, 6.0D);
    }
}
