/*
 * The CQR specter, a translucent ghost: a plain biped CQR mob on the shared createCQRAttributes set.
 * A humanoid renderer may draw it with one of three numbered textures; the index comes from the
 * UUID, which the client copy shares, so every side picks the same one without storing more.
 */
package com.example.chocolatequest.entity.mob;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQSpecterEntity extends AbstractEntityCQR {
    public CQSpecterEntity(EntityType<? extends CQSpecterEntity> type, Level level) { super(type, level); }

    public int getTextureIndex() { return getUUID().hashCode() & Integer.MAX_VALUE; }

    public int getTextureCount() { return 3; }
}
