// Stand-in for com.geckolib.animation.state.BoneSnapshot: one bone's rotation offsets and hidden flag for one render pass.
package com.geckolib.animation.state;

import com.geckolib.cache.model.*;

/**
 * Holds only rotation offsets and a hidden flag, whereas GeckoLib's bone snapshot also tracks
 * position and scale.
 */
public final class BoneSnapshot {
	private final GeoBone bone;
	private float rotX, rotY, rotZ;
	private boolean skipRender;

	public BoneSnapshot(GeoBone bone) { this.bone = bone; }

	public GeoBone getBone() { return bone; }
	public float getRotX() { return rotX; }
	public float getRotY() { return rotY; }
	public float getRotZ() { return rotZ; }
	public void setRotX(float value) { rotX = value; }
	public void setRotY(float value) { rotY = value; }
	public void setRotZ(float value) { rotZ = value; }
	public void skipRender(boolean skip) { skipRender = skip; }
	public boolean isSkipRender() { return skipRender; }
}
