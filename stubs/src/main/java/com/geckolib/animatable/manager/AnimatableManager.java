// Stand-in for com.geckolib.animatable.manager.AnimatableManager: the controllers an animatable registered, by name.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.*;
import com.geckolib.animation.*;
import java.util.*;

public class AnimatableManager<T extends GeoAnimatable> {
	private final GeoAnimatable animatable;
	private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

	public AnimatableManager(GeoAnimatable animatable) {
		this.animatable = animatable;
		animatable.registerControllers(new ControllerRegistrar(controllers));
	}

	public GeoAnimatable animatable() { return animatable; }
	public Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }

	public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
		public ControllerRegistrar add(AnimationController<?>... added) {
			for (AnimationController<?> c : added) if (controllers.putIfAbsent(c.getName(), c) != null) throw new IllegalArgumentException("Duplicate animation controller " + c.getName());
			return this;
		}
	}
}
