// Stand-in for net.minecraft.client.renderer.SubmitNodeCollector: collects a frame's submissions, grouped by draw order.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public interface SubmitNodeCollector extends OrderedSubmitNodeCollector {
	OrderedSubmitNodeCollector order(int order);

	@FunctionalInterface
	interface CustomGeometryRenderer {
		void render(PoseStack.Pose pose, VertexConsumer consumer);
	}
}
