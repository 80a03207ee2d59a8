// Stand-in for net.minecraft.client.renderer.SubmitNodeStorage: records every submission (no pixels) in a list tests can read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.world.item.*;
import org.joml.*;

public class SubmitNodeStorage implements SubmitNodeCollector {
	public record Submission(int order, String kind, Object subject, Object state, RenderType renderType, Matrix4f pose, int light, int overlay, int color) {}

	public final List<Submission> submissions = new ArrayList<>();

	public void clear() { submissions.clear(); }
	/**
	 * Each call wraps the one shared list, so entries keep call order and carry their order
	 * number; Minecraft keeps a separate collection per order.
	 */
	@Override public OrderedSubmitNodeCollector order(int order) { return new Ordered(order); }
	@Override public void submitModelPart(ModelPart part, PoseStack pose, RenderType type, int light, int overlay, TextureAtlasSprite sprite) { order(0).submitModelPart(part, pose, type, light, overlay, sprite); }
	@Override public <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, int light, int overlay, int color) { order(0).submitModel(model, state, pose, type, light, overlay, color); }
	@Override public void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer geometry) { order(0).submitCustomGeometry(pose, type, geometry); }
	@Override public void submitItem(ItemStack stack, PoseStack pose, int light, int overlay) { order(0).submitItem(stack, pose, light, overlay); }

	private final class Ordered implements OrderedSubmitNodeCollector {
		private final int order;

		Ordered(int order) { this.order = order; }

		private void add(String kind, Object subject, Object state, RenderType type, PoseStack pose, int light, int overlay, int color) {
			submissions.add(new Submission(order, kind, subject, state, type, new Matrix4f(pose.last().pose()), light, overlay, color));
		}
		@Override public void submitModelPart(ModelPart part, PoseStack pose, RenderType type, int light, int overlay, TextureAtlasSprite sprite) { add("model_part", part, sprite, type, pose, light, overlay, -1); }
		@Override public <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, int light, int overlay, int color) { add("model", model, state, type, pose, light, overlay, color); }
		@Override public void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer geometry) { add("custom_geometry", geometry, null, type, pose, 15728880, 655360, -1); }
		@Override public void submitItem(ItemStack stack, PoseStack pose, int light, int overlay) { add("item", stack.copy(), null, null, pose, light, overlay, -1); }
	}
}
