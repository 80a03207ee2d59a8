// Stand-in for net.minecraft.world.level.storage.DataVersion: the numeric version of saved data.
package net.minecraft.world.level.storage;

public record DataVersion(int version) {}
