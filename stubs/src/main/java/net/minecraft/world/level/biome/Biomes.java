// Stand-in for net.minecraft.world.level.biome.Biomes: keys of the biomes the plain world uses.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Biomes {
	public static final ResourceKey<Biome> PLAINS = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("plains"));

	private Biomes() {}
}
