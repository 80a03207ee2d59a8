// Stand-in for net.minecraft.client.gui.render.pip.GuiEntityRenderer: submits an entity preview through the entity render dispatcher.
package net.minecraft.client.gui.render.pip;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.state.gui.pip.*;
import net.minecraft.client.renderer.state.level.*;

public class GuiEntityRenderer extends PictureInPictureRenderer<GuiEntityRenderState> {
	private final EntityRenderDispatcher dispatcher;

	public GuiEntityRenderer(EntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }

	@Override public Class<GuiEntityRenderState> getRenderStateClass() { return GuiEntityRenderState.class; }

	@Override
	protected void renderToTexture(GuiEntityRenderState state, PoseStack pose, SubmitNodeCollector nodes) {
		pose.scale(state.scale(), state.scale(), -state.scale());
		pose.translate(state.translation().x, state.translation().y, state.translation().z);
		pose.rotate(state.rotation());
		// overrideCameraAngle is ignored here and the camera state is blank; the real renderer
		// applies the override when set.
		dispatcher.submit(state.renderState(), new CameraRenderState(), 0.0, 0.0, 0.0, pose, nodes);
	}

	@Override protected String getTextureLabel() { return "entity"; }
}
