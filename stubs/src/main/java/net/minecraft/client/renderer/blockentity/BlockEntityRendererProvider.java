// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: a block entity renderer factory, and its context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.level.block.entity.*;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
	BlockEntityRenderer<T, S> create(Context context);

	/**
	 * Carries only two services; the real context holds many more.
	 */
	record Context(EntityRenderDispatcher entityRenderer, Font font) {
		public ModelPart bakeLayer(ModelLayerLocation layer) { return LayerDefinitions.bake(layer); }
	}
}
