// Stand-in for net.minecraft.world.entity.Pose: the body poses that pick an entity's dimensions.
package net.minecraft.world.entity;

public enum Pose { STANDING }
