// Stand-in for com.geckolib.animatable.GeoEntity: marks an entity animated by GeckoLib.
package com.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {}
