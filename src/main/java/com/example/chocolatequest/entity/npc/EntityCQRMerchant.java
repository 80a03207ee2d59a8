/*
 * The merchant NPC, drawn by RenderCQRMerchant. A plain NPC on the shared AbstractCQRNPC set; like
 * every CQR mob it trades only once it is made a tavern NPC.
 */
package com.example.chocolatequest.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCQRMerchant extends AbstractCQRNPC {
    public EntityCQRMerchant(EntityType<? extends EntityCQRMerchant> type, Level level) { super(type, level); }
}
