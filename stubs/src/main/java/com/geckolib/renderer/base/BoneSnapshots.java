// Stand-in for com.geckolib.renderer.base.BoneSnapshots: a fresh snapshot of every bone of a baked model for one render pass.
package com.geckolib.renderer.base;

import com.geckolib.animation.state.*;
import com.geckolib.cache.model.*;
import java.util.*;

public final class BoneSnapshots {
	private final Map<String, BoneSnapshot> snapshots = new LinkedHashMap<>();

	public BoneSnapshots(BakedGeoModel model) { model.allBones().forEach(bone -> snapshots.put(bone.name(), new BoneSnapshot(bone))); }

	public Optional<BoneSnapshot> get(String boneName) { return Optional.ofNullable(snapshots.get(boneName)); }

	public boolean isHidden(GeoBone bone) {
		for (GeoBone b = bone; b != null; b = b.parent()) if (snapshots.containsKey(b.name()) && snapshots.get(b.name()).isSkipRender()) return true;
		return false;
	}
}
