// Stand-in for com.geckolib.cache.model.GeoBone: a baked bone with its name, parent, children and base rotation (radians).
package com.geckolib.cache.model;

import java.util.*;

/**
 * Keeps only the name, parent, children and base rotation, whereas GeckoLib's bone also holds its
 * pivot, cubes and other transforms.
 */
public final class GeoBone {
	private final GeoBone parent;
	private final String name;
	private final float baseRotX, baseRotY, baseRotZ;
	private final List<GeoBone> children = new ArrayList<>();

	public GeoBone(GeoBone parent, String name, float baseRotX, float baseRotY, float baseRotZ) {
		this.parent = parent; this.name = name; this.baseRotX = baseRotX; this.baseRotY = baseRotY; this.baseRotZ = baseRotZ;
		if (parent != null) parent.children.add(this);
	}

	public GeoBone parent() { return parent; }
	public String name() { return name; }
	public float baseRotX() { return baseRotX; }
	public float baseRotY() { return baseRotY; }
	public float baseRotZ() { return baseRotZ; }
	public List<GeoBone> children() { return children; }
}
