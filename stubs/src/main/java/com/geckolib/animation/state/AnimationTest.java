// Stand-in for com.geckolib.animation.state.AnimationTest: what a controller's handler sees for one render pass.
package com.geckolib.animation.state;

import com.geckolib.animatable.*;
import com.geckolib.animation.*;
import com.geckolib.renderer.base.*;

public record AnimationTest<T extends GeoAnimatable>(T animatable, GeoRenderState renderState, AnimationController<T> controller) {}
