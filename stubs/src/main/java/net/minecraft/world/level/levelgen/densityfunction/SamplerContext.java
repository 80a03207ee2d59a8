// Stand-in for net.minecraft.world.level.levelgen.densityfunction.SamplerContext: options for building a climate sampler.
package net.minecraft.world.level.levelgen.densityfunction;

public record SamplerContext(boolean cached) {
	public static Builder builder() { return new Builder(); }

	public static final class Builder {
		private boolean cached;

		public Builder enableCaches() { cached = true; return this; }

		public SamplerContext build() { return new SamplerContext(cached); }
	}
}
