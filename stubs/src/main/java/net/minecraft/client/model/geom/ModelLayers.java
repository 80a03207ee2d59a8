// Stand-in for net.minecraft.client.model.geom.ModelLayers: the vanilla layer keys the stand-in knows.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

/**
 * Only three keys here; vanilla defines many more layers.
 */
public final class ModelLayers {
	public static final ModelLayerLocation PLAYER = new ModelLayerLocation(Identifier.withDefaultNamespace("player"), "main");
	public static final ModelLayerLocation PLAYER_SLIM = new ModelLayerLocation(Identifier.withDefaultNamespace("player_slim"), "main");
	public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(Identifier.withDefaultNamespace("zombie"), "main");

	private ModelLayers() {}
}
