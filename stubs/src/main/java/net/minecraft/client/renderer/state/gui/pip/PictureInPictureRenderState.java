// Stand-in for net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState: a screen region drawn by its own renderer.
package net.minecraft.client.renderer.state.gui.pip;

import net.minecraft.client.gui.navigation.*;
import org.jspecify.annotations.*;

public interface PictureInPictureRenderState {
	int x0();
	int x1();
	int y0();
	int y1();
	float scale();
	@Nullable ScreenRectangle scissorArea();
	@Nullable ScreenRectangle bounds();

	static @Nullable ScreenRectangle getBounds(int x0, int y0, int x1, int y1, @Nullable ScreenRectangle scissor) {
		ScreenRectangle area = new ScreenRectangle(x0, y0, x1 - x0, y1 - y0);
		return scissor == null ? area : scissor.intersection(area);
	}
}
