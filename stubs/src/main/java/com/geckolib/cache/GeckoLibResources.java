// Stand-in for com.geckolib.cache.GeckoLibResources: bakes every geo model and animation JSON under assets/<ns>/geckolib/ on the classpath, once.
package com.geckolib.cache;

import com.geckolib.cache.animation.*;
import com.geckolib.cache.model.*;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import org.slf4j.*;

public final class GeckoLibResources {
	// Named so that its lines show "[GeckoLib/]", as the game's log does.
	private static final Logger LOGGER = LoggerFactory.getLogger("[GeckoLib/]");
	private static volatile ModelCache models;
	private static volatile AnimationCache animations;

	public record ModelCache(Map<Identifier, BakedGeoModel> cache) {}

	public record AnimationCache(Map<Identifier, Map<String, Animation>> cache) {
		public Animation getAnimation(Identifier file, Identifier[] fallbacks, String name) {
			for (Identifier id : concat(file, fallbacks)) if (cache.getOrDefault(id, Map.of()).containsKey(name)) return cache.get(id).get(name);
			return null;
		}
		private static List<Identifier> concat(Identifier first, Identifier[] rest) { List<Identifier> all = new ArrayList<>(List.of(rest)); all.addFirst(first); return all; }
	}

	public static ModelCache getBakedModels() { if (models == null) reload(); return models; }
	public static AnimationCache getBakedAnimations() { if (animations == null) reload(); return animations; }

	public static Identifier stripPrefixAndSuffix(Identifier id) {
		String path = id.getPath();
		for (String prefix : new String[] {"geckolib/models/", "geckolib/animations/", "geo/", "animations/"})
			if (path.startsWith(prefix)) { path = path.substring(prefix.length()); break; }
		for (String suffix : new String[] {".geo.json", ".animation.json", ".json"})
			if (path.endsWith(suffix)) { path = path.substring(0, path.length() - suffix.length()); break; }
		return Identifier.fromNamespaceAndPath(id.getNamespace(), path);
	}

	public static synchronized void reload() {
		models = new ModelCache(bake("geckolib/models", GeckoLibResources::bakeModel));
		animations = new AnimationCache(bake("geckolib/animations", GeckoLibResources::bakeAnimations));
	}

	private static <V> Map<Identifier, V> bake(String directory, Function<JsonObject, V> baker) {
		Map<Identifier, V> baked = new HashMap<>();
		ResourceManager.client().listResources(directory, id -> id.getPath().endsWith(".json")).forEach((id, resource) -> {
			try (Reader reader = resource.openAsReader()) { baked.put(stripPrefixAndSuffix(id), baker.apply(JsonParser.parseReader(reader).getAsJsonObject())); }
			catch (Exception e) { LOGGER.error("Unable to load {}", id, e); }
		});
		return Map.copyOf(baked);
	}

	private static BakedGeoModel bakeModel(JsonObject json) {
		// Only the first geometry entry is read, and each bone keeps just its name, parent and
		// rotation, whereas GeckoLib also bakes each bone's pivot and cubes.
		JsonObject geometry = json.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		Map<String, GeoBone> bones = new HashMap<>();
		List<GeoBone> top = new ArrayList<>();
		List<JsonObject> pending = new ArrayList<>();
		if (geometry.has("bones")) geometry.getAsJsonArray("bones").forEach(e -> pending.add(e.getAsJsonObject()));
		while (!pending.isEmpty()) {
			int before = pending.size();
			pending.removeIf(bone -> {
				String parent = bone.has("parent") ? bone.get("parent").getAsString() : null;
				if (parent != null && !bones.containsKey(parent)) return false;
				float[] rot = vector(bone, "rotation");
				GeoBone baked = new GeoBone(bones.get(parent), bone.get("name").getAsString(), (float) Math.toRadians(-rot[0]), (float) Math.toRadians(-rot[1]), (float) Math.toRadians(rot[2]));
				bones.put(baked.name(), baked);
				if (parent == null) top.add(baked);
				return true;
			});
			if (pending.size() == before) throw new IllegalArgumentException("Bones with missing parents: " + pending);
		}
		return new BakedGeoModel(top);
	}

	private static float[] vector(JsonObject bone, String key) {
		JsonArray a = bone.has(key) ? bone.getAsJsonArray(key) : null;
		return a == null ? new float[3] : new float[] {a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat()};
	}

	private static Map<String, Animation> bakeAnimations(JsonObject json) {
		Map<String, Animation> baked = new HashMap<>();
		if (json.has("animations")) json.getAsJsonObject("animations").entrySet().forEach(e -> {
			JsonObject a = e.getValue().getAsJsonObject();
			JsonElement loop = a.get("loop");
			// Only a boolean true makes an animation loop here, so a string value such as
			// "hold_on_last_frame" counts as no loop, whereas GeckoLib reads that string as its
			// own loop type.
			baked.put(e.getKey(), new Animation(e.getKey(), a.has("animation_length") ? a.get("animation_length").getAsDouble() : 0,
					loop != null && loop.isJsonPrimitive() && loop.getAsJsonPrimitive().isBoolean() && loop.getAsBoolean()));
		});
		return Map.copyOf(baked);
	}

	private GeckoLibResources() {}
}
