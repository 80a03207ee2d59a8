// Stand-in for com.geckolib.animatable.instance.AnimatableInstanceCache: one animation manager per instance id of an animatable.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.*;
import com.geckolib.animatable.manager.*;
import java.util.*;
import java.util.concurrent.*;

public class AnimatableInstanceCache {
	protected final GeoAnimatable animatable;
	private final Map<Long, AnimatableManager<?>> managers = new ConcurrentHashMap<>();

	public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

	/**
	 * Keyed per id for any animatable; GeckoLib's singleton cache ignores ids.
	 */
	@SuppressWarnings("unchecked")
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long id) { return (AnimatableManager<T>) managers.computeIfAbsent(id, k -> new AnimatableManager<>(animatable)); }
}
