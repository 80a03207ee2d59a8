/*
 * The red giant silverfish, a mount. It is the grey giant silverfish with its own type, so its
 * renderer can give it the red texture; it inherits the grey one's attribute factory.
 */
package com.example.chocolatequest.entity.mount;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityGiantSilverfishRed extends EntityGiantSilverfishNormal {
    public EntityGiantSilverfishRed(EntityType<? extends EntityGiantSilverfishRed> type, Level level) { super(type, level); }
}
