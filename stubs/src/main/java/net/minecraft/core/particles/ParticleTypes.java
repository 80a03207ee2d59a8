// Stand-in for net.minecraft.core.particles.ParticleTypes: parameterless particle constants, registered by id.
package net.minecraft.core.particles;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public final class ParticleTypes {
	public static final SimpleParticleType PORTAL = register("portal"), CLOUD = register("cloud"), FLAME = register("flame"),
			SMOKE = register("smoke"), EXPLOSION = register("explosion"), POOF = register("poof"), CRIT = register("crit");

	private ParticleTypes() {}
	/**
	 * All get overrideLimiter false here, while Minecraft registers explosion with true.
	 */
	private static SimpleParticleType register(String id) { return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, new SimpleParticleType(false)); }
}
