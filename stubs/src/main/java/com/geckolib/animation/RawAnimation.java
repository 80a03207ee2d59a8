// Stand-in for com.geckolib.animation.RawAnimation: an ordered list of named animation stages.
package com.geckolib.animation;

import java.util.*;

public final class RawAnimation {
	public record Stage(String animationName, boolean loop) {}

	private final List<Stage> stages = new ArrayList<>();

	public static RawAnimation begin() { return new RawAnimation(); }
	public RawAnimation thenLoop(String name) { stages.add(new Stage(name, true)); return this; }
	public List<Stage> getAnimationStages() { return stages; }
}
