// Stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer: an extra submission pass of a living entity renderer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;

public abstract class RenderLayer<S extends EntityRenderState, M extends EntityModel<? super S>> {
	/**
	 * No getParentModel accessor here, unlike Minecraft.
	 */
	private final RenderLayerParent<S, M> renderer;

	protected RenderLayer(RenderLayerParent<S, M> renderer) { this.renderer = renderer; }


	public abstract void submit(PoseStack pose, SubmitNodeCollector nodes, int lightCoords, S renderState, float yRot, float xRot);
}
