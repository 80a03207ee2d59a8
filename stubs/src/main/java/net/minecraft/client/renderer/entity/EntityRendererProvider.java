// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider: a renderer factory, and the context it builds with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	/**
	 * Holds four services only; the real context carries many more.
	 */
	record Context(EntityRenderDispatcher getEntityRenderDispatcher, ItemModelResolver getItemModelResolver, ResourceManager getResourceManager, Font getFont) {
		public ModelPart bakeLayer(ModelLayerLocation layer) { return LayerDefinitions.bake(layer); }
	}
}
