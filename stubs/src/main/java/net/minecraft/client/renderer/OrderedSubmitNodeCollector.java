// Stand-in for net.minecraft.client.renderer.OrderedSubmitNodeCollector: what a renderer submits for one draw order.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.item.*;

/**
 * Declares only four submit methods; the real collector has many more.
 */
public interface OrderedSubmitNodeCollector {
	void submitModelPart(ModelPart part, PoseStack pose, RenderType type, int light, int overlay, TextureAtlasSprite sprite);
	<S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, int light, int overlay, int color);
	void submitCustomGeometry(PoseStack pose, RenderType type, SubmitNodeCollector.CustomGeometryRenderer geometry);
	void submitItem(ItemStack stack, PoseStack pose, int light, int overlay);
}
