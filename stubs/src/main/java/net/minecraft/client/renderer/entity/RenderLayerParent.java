// Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent: a renderer that owns layers and their model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;

public interface RenderLayerParent<S extends EntityRenderState, M extends EntityModel<? super S>> {
	M getModel();
}
