/*
 * The grey giant silverfish, a mount. It is a vanilla silverfish with its own type, its own
 * renderer and a sturdier attribute set. The red and green variants subclass it and differ only in
 * their type and texture.
 */
package com.example.chocolatequest.entity.mount;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.level.Level;

public class EntityGiantSilverfishNormal extends Silverfish {
    public EntityGiantSilverfishNormal(EntityType<? extends EntityGiantSilverfishNormal> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return Silverfish.createAttributes().add(Attributes.MAX_HEALTH, 40.0D).add(Attributes.MOVEMENT_SPEED, 0.3D);
    }
}
