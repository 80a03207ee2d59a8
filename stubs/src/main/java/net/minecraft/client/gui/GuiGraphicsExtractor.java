// Stand-in for net.minecraft.client.gui.GuiGraphicsExtractor: records one frame's GUI draws (text, items, blits, fills) in pose-transformed coordinates.
package net.minecraft.client.gui;

import java.lang.Math;
import com.mojang.blaze3d.pipeline.*;
import java.util.*;
import net.minecraft.client.renderer.state.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import org.joml.*;

public class GuiGraphicsExtractor {
	public record Draw(String kind, Object subject, int x0, int y0, int x1, int y1, int color) {}

	public final List<Draw> draws = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	private final int guiWidth, guiHeight;
	private final GuiRenderState renderState;

	public GuiGraphicsExtractor(int guiWidth, int guiHeight, GuiRenderState renderState) { this.guiWidth = guiWidth; this.guiHeight = guiHeight; this.renderState = renderState; }

	public Matrix3x2fStack pose() { return pose; }
	public int guiWidth() { return guiWidth; }
	public int guiHeight() { return guiHeight; }
	public GuiRenderState getRenderState() { return renderState; }

	private void record(String kind, Object subject, int x0, int y0, int x1, int y1, int color) {
		Vector2f a = pose.transformPosition(x0, y0, new Vector2f()), b = pose.transformPosition(x1, y1, new Vector2f());
		draws.add(new Draw(kind, subject, Math.round(a.x), Math.round(a.y), Math.round(b.x), Math.round(b.y), color));
	}

	public void fill(int x0, int y0, int x1, int y1, int color) { record("fill", "fill", Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1), color); }
	/**
	 * Pipeline, UV and texture-size arguments are ignored and only the screen rectangle is
	 * recorded, whereas the game draws that texture region.
	 */
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { record("blit", texture, x, y, x + width, y + height, -1); }
	/**
	 * The shadow flag is ignored here, while the game draws a drop shadow when it is set.
	 */
	public void text(Font font, String text, int x, int y, int color, boolean shadow) { record("text", text, x, y, x + font.width(text), y + font.lineHeight, color); }
	public void text(Font font, String text, int x, int y, int color) { text(font, text, x, y, color, true); }
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }
	public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color, true); }
	public void centeredText(Font font, String text, int x, int y, int color) { text(font, text, x - font.width(text) / 2, y, color); }
	public void centeredText(Font font, Component text, int x, int y, int color) { centeredText(font, text.getString(), x, y, color); }
	public void item(ItemStack stack, int x, int y) { if (!stack.isEmpty()) record("item", stack.copy(), x, y, x + 16, y + 16, -1); }
}
