/*
 * The monk NPC, drawn by RenderCQRMonk. A plain NPC on the shared AbstractCQRNPC set.
 */
package com.example.chocolatequest.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCQRMonk extends AbstractCQRNPC {
    public EntityCQRMonk(EntityType<? extends EntityCQRMonk> type, Level level) { super(type, level); }
}
