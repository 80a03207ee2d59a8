// Stand-in for net.minecraft.client.DeltaTracker: frame timing; the stand-in client renders each frame at the end of its tick.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ONE = new DeltaTracker() {
		@Override public float getGameTimeDeltaPartialTick(boolean runsNormally) { return 1.0F; }
	};

	float getGameTimeDeltaPartialTick(boolean runsNormally);
}
