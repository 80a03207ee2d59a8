// Stand-in for net.minecraft.client.model.Model: a baked part tree with its render-type factory.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

public abstract class Model<S> {
	private final Function<Identifier, RenderType> renderType;
	private final List<ModelPart> allParts;

	public Model(ModelPart root, Function<Identifier, RenderType> renderType) { this.renderType = renderType; this.allParts = root.getAllParts(); }

	public final RenderType renderType(Identifier texture) { return renderType.apply(texture); }
	public void setupAnim(S state) { allParts.forEach(ModelPart::resetPose); }
}
