// Stand-in for net.minecraft.client.renderer.item.ItemModelResolver: resolves assets/<ns>/items/<id>.json into model layers, decoding tints and range properties with the registered codecs.
package net.minecraft.client.renderer.item;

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
	private final ResourceManager resources;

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
			resolve(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("model"), state, stack, level, owner, seed);
		} catch (Exception e) {
			state.clear();
			LoggerFactory.getLogger(ItemModelResolver.class).error("Unable to bake item model: '{}'", id, e);
		}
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
			case "minecraft:condition" -> resolve(model.getAsJsonObject("on_false"), state, stack, level, owner, seed);
			case "minecraft:select" -> resolve(model.getAsJsonObject("fallback"), state, stack, level, owner, seed);
			case "minecraft:special" -> state.layers.add(new ItemStackRenderState.Layer(Identifier.parse(model.get("base").getAsString()), new int[0]));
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
