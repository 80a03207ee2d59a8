// Stand-in for net.minecraft.client.model.EntityModel: a model posed from an entity render state.
package net.minecraft.client.model;

import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

public abstract class EntityModel<S extends EntityRenderState> extends Model<S> {
	protected EntityModel(ModelPart root) { this(root, RenderTypes::entityCutoutNoCull); }
	protected EntityModel(ModelPart root, Function<Identifier, RenderType> renderType) { super(root, renderType); }
}
