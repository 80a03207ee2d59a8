// Stand-in for com.geckolib.util.GeckoLibUtil: the instance-cache factory.
package com.geckolib.util;

import com.geckolib.animatable.*;
import com.geckolib.animatable.instance.*;

public final class GeckoLibUtil {
	/**
	 * GeckoLib picks a singleton or per-instance cache subclass here, but this stub always builds
	 * the base class.
	 */
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new AnimatableInstanceCache(animatable); }

	private GeckoLibUtil() {}
}
