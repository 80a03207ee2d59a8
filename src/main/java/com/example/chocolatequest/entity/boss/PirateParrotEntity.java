/*
 * The pirate captain's parrot. It is a vanilla parrot in all but its type, so the parrot renderer
 * draws it and its attributes come from the parrot factory it inherits.
 */
package com.example.chocolatequest.entity.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.parrot.Parrot;
import net.minecraft.world.level.Level;

public class PirateParrotEntity extends Parrot {
    public PirateParrotEntity(EntityType<? extends PirateParrotEntity> type, Level level) { super(type, level); }
}
