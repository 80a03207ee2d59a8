// Stand-in for com.geckolib.animatable.GeoAnimatable: an object with animation controllers and an instance cache.
package com.geckolib.animatable;

import com.geckolib.animatable.instance.*;
import com.geckolib.animatable.manager.*;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();
}
