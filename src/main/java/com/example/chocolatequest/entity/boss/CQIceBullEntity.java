/*
 * The ice bull boss, drawn by CQIceBullRenderer: a bull with its own type, so it inherits the
 * bull's attribute factory.
 */
package com.example.chocolatequest.entity.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CQIceBullEntity extends CQBullEntity {
    public CQIceBullEntity(EntityType<? extends CQIceBullEntity> type, Level level) { super(type, level); }
}
