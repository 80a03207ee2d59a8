// Stand-in for net.minecraft.util.RandomSource: a seedable random number source.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
	static RandomSource create() { return create(System.nanoTime() ^ Thread.currentThread().threadId() * 0x9E3779B97F4A7C15L); }
	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			public void setSeed(long s) { random.setSeed(s); }
			public int nextInt() { return random.nextInt(); }
			public int nextInt(int bound) { return random.nextInt(bound); }
			public long nextLong() { return random.nextLong(); }
			public float nextFloat() { return random.nextFloat(); }
			public double nextDouble() { return random.nextDouble(); }
			public boolean nextBoolean() { return random.nextBoolean(); }
			public double nextGaussian() { return random.nextGaussian(); }
		};
	}
	void setSeed(long seed);
	int nextInt();
	int nextInt(int bound);
	long nextLong();
	float nextFloat();
	double nextDouble();
	boolean nextBoolean();
	double nextGaussian();
	/**
	 * An empty or reversed range gives min in this stub, whereas Minecraft's RandomSource throws
	 * IllegalArgumentException.
	 */
	default int nextInt(int min, int maxExclusive) { return min >= maxExclusive ? min : min + nextInt(maxExclusive - min); }
}
