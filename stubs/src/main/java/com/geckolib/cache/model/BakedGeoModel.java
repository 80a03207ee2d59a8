// Stand-in for com.geckolib.cache.model.BakedGeoModel: the bone tree baked from one geo JSON file.
package com.geckolib.cache.model;

import java.util.*;

public final class BakedGeoModel {
	private final Map<String, GeoBone> bones = new LinkedHashMap<>();

	public BakedGeoModel(List<GeoBone> topLevelBones) { topLevelBones.forEach(this::index); }

	private void index(GeoBone bone) { bones.put(bone.name(), bone); bone.children().forEach(this::index); }

	public List<GeoBone> allBones() { return List.copyOf(bones.values()); }
	public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }
}
