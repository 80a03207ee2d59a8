// Stand-in for net.minecraft.core.particles.ParticleOptions: what a particle packet carries (its type).
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
