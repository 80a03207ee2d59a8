// Stand-in for net.minecraft.client.gui.render.pip.PictureInPictureRenderer: draws one kind of GUI picture-in-picture state into the frame's submissions.
package net.minecraft.client.gui.render.pip;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.gui.*;
import net.minecraft.client.renderer.state.gui.pip.*;

public abstract class PictureInPictureRenderer<T extends PictureInPictureRenderState> implements AutoCloseable {
	public abstract Class<T> getRenderStateClass();

	/**
	 * Ignores guiState and guiScale, which Minecraft uses to size and blit a texture.
	 */
	public void prepare(T state, GuiRenderState guiState, FeatureRenderDispatcher dispatcher, int guiScale) { renderToTexture(state, new PoseStack(), dispatcher.getSubmitNodeStorage()); }

	protected abstract void renderToTexture(T state, PoseStack pose, SubmitNodeCollector nodes);

	protected abstract String getTextureLabel();

	@Override public void close() {}
}
