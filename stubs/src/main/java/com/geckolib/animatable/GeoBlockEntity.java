// Stand-in for com.geckolib.animatable.GeoBlockEntity: marks a block entity animated by GeckoLib.
package com.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {}
