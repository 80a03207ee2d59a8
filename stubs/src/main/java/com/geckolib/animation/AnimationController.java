// Stand-in for com.geckolib.animation.AnimationController: a named controller whose handler picks the animation each pass (no keyframe math).
package com.geckolib.animation;

import com.geckolib.animatable.*;
import com.geckolib.animation.object.*;
import com.geckolib.animation.state.*;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation currentAnimation;

	/**
	 * `transitionTicks` is ignored in this stub, so a new animation replaces the old one at once.
	 * GeckoLib uses it to blend between animations over that many ticks.
	 */
	public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }

	public String getName() { return name; }
	public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
	public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

	public PlayState process(AnimationTest<T> test) {
		PlayState state = handler.handle(test);
		if (state == PlayState.STOP) currentAnimation = null;
		return state;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationTest<A> test); }
}
