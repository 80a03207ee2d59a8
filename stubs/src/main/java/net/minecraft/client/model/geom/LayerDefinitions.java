// Stand-in for net.minecraft.client.model.geom.LayerDefinitions: the layer definitions by key (vanilla humanoids built in, mods' through Forge).
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;

public final class LayerDefinitions {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new ConcurrentHashMap<>();

	static {
		// Player layers get the plain humanoid mesh; Minecraft's add sleeves, jacket and trousers,
		// and slim arms for player_slim.
		for (ModelLayerLocation humanoid : new ModelLayerLocation[] {ModelLayers.PLAYER, ModelLayers.PLAYER_SLIM, ModelLayers.ZOMBIE})
			DEFINITIONS.put(humanoid, () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
	}

	public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) { DEFINITIONS.put(location, definition); }

	public static ModelPart bake(ModelLayerLocation location) {
		Supplier<LayerDefinition> definition = DEFINITIONS.get(location);
		if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
		return definition.get().bakeRoot();
	}

	private LayerDefinitions() {}
}
