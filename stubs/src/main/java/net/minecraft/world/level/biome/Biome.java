// Stand-in for net.minecraft.world.level.biome.Biome: a biome entry of the data-driven BIOME registry (no climate data).
package net.minecraft.world.level.biome;

public final class Biome {
}
