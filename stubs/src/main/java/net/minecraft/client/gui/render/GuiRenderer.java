// Stand-in for net.minecraft.client.gui.render.GuiRenderer: hands each queued picture-in-picture state to the renderer registered for its class.
package net.minecraft.client.gui.render;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.gui.render.pip.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.state.gui.*;
import net.minecraft.client.renderer.state.gui.pip.*;

public final class GuiRenderer {
	private static final Map<Class<?>, PictureInPictureRenderer<?>> RENDERERS = new ConcurrentHashMap<>();
	private final FeatureRenderDispatcher features;
	private final GuiEntityRenderer entities;

	public GuiRenderer(FeatureRenderDispatcher features, EntityRenderDispatcher dispatcher) { this.features = features; this.entities = new GuiEntityRenderer(dispatcher); }

	public static void register(PictureInPictureRenderer<?> renderer) { RENDERERS.put(renderer.getRenderStateClass(), renderer); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void render(GuiRenderState state, int guiScale) {
		for (PictureInPictureRenderState picture : state.picturesInPicture) {
			PictureInPictureRenderer renderer = RENDERERS.getOrDefault(picture.getClass(), picture.getClass() == entities.getRenderStateClass() ? entities : null);
			if (renderer == null) throw new IllegalStateException("No picture-in-picture renderer for " + picture.getClass().getName());
			renderer.prepare(picture, state, features, guiScale);
		}
	}
}
