// Stand-in for net.minecraft.world.entity.Relative: which teleport coordinates are relative to the current ones.
package net.minecraft.world.entity;

public enum Relative { X, Y, Z, Y_ROT, X_ROT }
