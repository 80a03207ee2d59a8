// Stand-in for com.geckolib.animatable.GeoItem: an animated item that hands GeckoLib its renderers.
package com.geckolib.animatable;

import com.geckolib.animatable.client.*;
import java.util.function.*;

public interface GeoItem extends GeoAnimatable {
	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}
}
