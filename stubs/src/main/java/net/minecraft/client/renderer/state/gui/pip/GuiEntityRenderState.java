// Stand-in for net.minecraft.client.renderer.state.gui.pip.GuiEntityRenderState: an entity preview placed in a GUI region.
package net.minecraft.client.renderer.state.gui.pip;

import net.minecraft.client.gui.navigation.*;
import net.minecraft.client.renderer.entity.state.*;
import org.joml.*;
import org.jspecify.annotations.*;

public record GuiEntityRenderState(EntityRenderState renderState, Vector3f translation, Quaternionf rotation,
		@Nullable Quaternionf overrideCameraAngle, int x0, int y0, int x1, int y1, float scale,
		@Nullable ScreenRectangle scissorArea, @Nullable ScreenRectangle bounds) implements PictureInPictureRenderState {
	public GuiEntityRenderState(EntityRenderState renderState, Vector3f translation, Quaternionf rotation,
			@Nullable Quaternionf overrideCameraAngle, int x0, int y0, int x1, int y1, float scale, @Nullable ScreenRectangle scissorArea) {
		this(renderState, translation, rotation, overrideCameraAngle, x0, y0, x1, y1, scale, scissorArea,
				PictureInPictureRenderState.getBounds(x0, y0, x1, y1, scissorArea));
	}
}
