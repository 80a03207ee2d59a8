// Stand-in for net.minecraft.client.renderer.item.ItemModelResolver: resolves assets/<ns>/items/<id>.json into model layers, decoding tints and range properties with the registered codecs; bakes each item's models once, as resource load does.
package net.minecraft.client.renderer.item;

import com.geckolib.animatable.client.*;
import com.geckolib.renderer.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.slf4j.*;

public class ItemModelResolver {
	private static final Logger LOGGER = LoggerFactory.getLogger(ItemModelResolver.class);
	private static final Identifier MISSING = Identifier.withDefaultNamespace("builtin/missing");
	private final ResourceManager resources;
	private final Map<Identifier, Boolean> baked = new HashMap<>();

	public ItemModelResolver(ResourceManager resources) { this.resources = resources; }

	public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) {
		updateForTopItem(state, stack, context, entity.level() instanceof ClientLevel level ? level : null, entity, entity.getId() + context.ordinal());
	}

	public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, ClientLevel level, LivingEntity owner, int seed) {
		state.clear();
		if (stack.isEmpty()) return;
		Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		Resource definition = resources.getResource(Identifier.fromNamespaceAndPath(id.getNamespace(), "items/" + id.getPath() + ".json")).orElse(null);
		if (definition == null) return;
		try (Reader reader = definition.openAsReader()) {
			state.stack = stack.copy();
			JsonObject model = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("model");
			if (baked.computeIfAbsent(id, item -> bake(item, model))) resolve(model, state, stack, level, owner, seed);
			else state.layers.add(new ItemStackRenderState.Layer(MISSING, new int[0]));
		} catch (Exception e) {
			state.clear();
			LOGGER.error("Unable to bake item model: '{}'", id, e);
		}
	}

	/** Loads every model the definition names; a missing or unreadable one fails the item, which then draws as the missing model. */
	private boolean bake(Identifier item, JsonElement definition) {
		try { loadModels(definition); return true; }
		catch (Exception e) { LOGGER.error("Unable to bake item model: '{}'", item, e); return false; }
	}

	private void loadModels(JsonElement json) throws IOException {
		if (json instanceof JsonArray array) for (JsonElement element : array) loadModels(element);
		if (!(json instanceof JsonObject object)) return;
		String type = object.has("type") ? Identifier.parse(object.get("type").getAsString()).toString() : "";
		if (type.equals("minecraft:model") || type.equals("minecraft:special")) loadModel(Identifier.parse(object.get(type.equals("minecraft:model") ? "model" : "base").getAsString()));
		for (var child : object.entrySet()) loadModels(child.getValue());
	}

	/** One model with its parents; the game's own (minecraft) models and textures are not on this classpath and count as present. */
	private void loadModel(Identifier model) throws IOException {
		Set<String> missing = new TreeSet<>();
		for (Identifier id = model; id != null && !id.getNamespace().equals("minecraft"); ) {
			Resource resource = resources.getResource(Identifier.fromNamespaceAndPath(id.getNamespace(), "models/" + id.getPath() + ".json")).orElseThrow(() -> new FileNotFoundException(model.toString()));
			JsonObject json;
			try (Reader reader = resource.openAsReader()) { json = JsonParser.parseReader(reader).getAsJsonObject(); }
			for (var texture : json.has("textures") ? json.getAsJsonObject("textures").entrySet() : Set.<Map.Entry<String, JsonElement>>of()) {
				Identifier path = texture.getValue().getAsString().startsWith("#") ? null : Identifier.parse(texture.getValue().getAsString());
				if (path != null && !path.getNamespace().equals("minecraft")
						&& resources.getResource(Identifier.fromNamespaceAndPath(path.getNamespace(), "textures/" + path.getPath() + ".png")).isEmpty()) missing.add(texture.getKey() + "=" + path);
			}
			id = json.has("parent") ? Identifier.parse(json.get("parent").getAsString()) : null;
		}
		if (!missing.isEmpty()) LOGGER.warn("Missing texture references in model {}: {}", model, missing);
	}

	private void resolve(JsonObject model, ItemStackRenderState state, ItemStack stack, ClientLevel level, LivingEntity owner, int seed) {
		if (model == null) return;
		switch (Identifier.parse(model.get("type").getAsString()).toString()) {
			case "minecraft:model" -> {
				JsonArray tintJson = model.has("tints") ? model.getAsJsonArray("tints") : new JsonArray();
				int[] tints = new int[tintJson.size()];
				for (int i = 0; i < tints.length; i++) tints[i] = decode(ItemTintSources.ID_MAPPER, tintJson.get(i).getAsJsonObject(), "type").calculate(stack, level, owner);
				state.layers.add(new ItemStackRenderState.Layer(Identifier.parse(model.get("model").getAsString()), tints));
			}
			case "minecraft:range_dispatch" -> {
				float value = decode(RangeSelectItemModelProperties.ID_MAPPER, model, "property").get(stack, level, owner, seed) * (model.has("scale") ? model.get("scale").getAsFloat() : 1.0F);
				JsonObject chosen = model.getAsJsonObject("fallback");
				float best = Float.NEGATIVE_INFINITY;
				for (JsonElement entry : model.has("entries") ? model.getAsJsonArray("entries") : new JsonArray()) {
					float threshold = entry.getAsJsonObject().get("threshold").getAsFloat();
					if (threshold <= value && threshold >= best) { best = threshold; chosen = entry.getAsJsonObject().getAsJsonObject("model"); }
				}
				resolve(chosen, state, stack, level, owner, seed);
			}
			case "minecraft:composite" -> model.getAsJsonArray("models").forEach(m -> resolve(m.getAsJsonObject(), state, stack, level, owner, seed));
			// A condition model always takes its on_false branch in this stub, unlike the game,
			// which evaluates the model's property and picks on_true or on_false from the result.
			case "minecraft:condition" -> resolve(model.getAsJsonObject("on_false"), state, stack, level, owner, seed);
			// A select model always takes its fallback here, while the game uses the case whose
			// value matches the property and falls back only when none matches.
			case "minecraft:select" -> resolve(model.getAsJsonObject("fallback"), state, stack, level, owner, seed);
			case "minecraft:special" -> {
				state.layers.add(new ItemStackRenderState.Layer(Identifier.parse(model.get("base").getAsString()), new int[0]));
				// GeckoLib's special model type (GeckoLib registers it in the game): the item's GeckoLib renderer draws the stack.
				GeoItemRenderer<?> renderer = model.getAsJsonObject("model").get("type").getAsString().equals("geckolib:geckolib") ? GeoRenderProvider.of(stack).getGeoItemRenderer() : null;
				if (renderer != null) state.special = (pose, nodes) -> renderer.submitStack(stack, pose, nodes);
			}
			case "minecraft:empty" -> {}
			default -> throw new IllegalArgumentException("Unknown item model type " + model.get("type"));
		}
	}

	private static <V> V decode(Map<Identifier, ? extends MapCodec<? extends V>> mapper, JsonObject json, String typeKey) {
		MapCodec<? extends V> codec = mapper.get(Identifier.parse(json.get(typeKey).getAsString()));
		if (codec == null) throw new IllegalArgumentException("Unknown " + typeKey + " " + json.get(typeKey));
		return codec.codec().parse(JsonOps.INSTANCE, json).getOrThrow();
	}
}
