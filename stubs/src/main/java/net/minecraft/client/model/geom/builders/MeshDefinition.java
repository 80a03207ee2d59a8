// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition: the root of a part definition tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(PartPose.ZERO);

	public PartDefinition getRoot() { return root; }
}
