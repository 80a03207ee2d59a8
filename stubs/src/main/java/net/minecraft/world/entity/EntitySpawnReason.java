// Stand-in for net.minecraft.world.entity.EntitySpawnReason: why an entity is being created.
package net.minecraft.world.entity;

public enum EntitySpawnReason { LOAD, MOB_SUMMONED }
