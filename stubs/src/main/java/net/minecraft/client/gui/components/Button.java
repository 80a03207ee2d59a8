// Stand-in for net.minecraft.client.gui.components.Button: a labelled rectangle that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Button implements Renderable {
	@FunctionalInterface
	public interface OnPress { void onPress(Button button); }

	private final Component message;
	private final OnPress onPress;
	private final int x, y, width, height;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; this.onPress = onPress; }

	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public void onPress() { onPress.onPress(this); }

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		// A flat grey fill with centred text whatever the hover state, where the game draws a
		// sprite that changes on hover or when inactive.
		graphics.fill(x, y, x + width, y + height, 0xFF6F6F6F);
		graphics.centeredText(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
	}

	public static final class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, width = 150, height = 20;

		private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
		public Builder bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
		public Button build() { return new Button(x, y, width, height, message, onPress); }
	}
}
