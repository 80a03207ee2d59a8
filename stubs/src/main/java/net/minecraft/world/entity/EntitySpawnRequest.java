// Stand-in for net.minecraft.world.entity.EntitySpawnRequest: the reason and trust flag handed to EntityType.loadEntityRecursive.
package net.minecraft.world.entity;

public record EntitySpawnRequest(EntitySpawnReason reason, boolean trusted) {}
