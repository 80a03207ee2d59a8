// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation: the key of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public record ModelLayerLocation(Identifier model, String layer) {
	@Override public String toString() { return model + "#" + layer; }
}
