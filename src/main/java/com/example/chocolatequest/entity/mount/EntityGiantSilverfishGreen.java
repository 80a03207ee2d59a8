/*
 * The green giant silverfish, a mount. It is the grey giant silverfish with its own type, so its
 * renderer can give it the green texture; it inherits the grey one's attribute factory.
 */
package com.example.chocolatequest.entity.mount;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityGiantSilverfishGreen extends EntityGiantSilverfishNormal {
    public EntityGiantSilverfishGreen(EntityType<? extends EntityGiantSilverfishGreen> type, Level level) { super(type, level); }
}
