// Stand-in for net.minecraft.client.model.geom.ModelPart: a tree of named parts with pose and visibility.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	/**
	 * Takes only children and keeps no cubes, so no part here has geometry, unlike the real part.
	 */
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}
	public void setInitialPose(PartPose pose) { initialPose = pose; resetPose(); }
	public void resetPose() { x = initialPose.x(); y = initialPose.y(); z = initialPose.z(); xRot = initialPose.xRot(); yRot = initialPose.yRot(); zRot = initialPose.zRot(); }

	public List<ModelPart> getAllParts() {
		List<ModelPart> all = new ArrayList<>(List.of(this));
		children.values().forEach(child -> all.addAll(child.getAllParts()));
		return all;
	}
}
