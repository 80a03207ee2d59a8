// Stand-in for net.minecraft.client.gui.screens.Screen: a titled screen with widgets, sized when shown, drawn through the GUI extractor.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class Screen {
	protected final Component title;
	public int width, height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<Renderable> renderables = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		// Only the renderable list is reset here; the real Screen also clears its child and
		// narration lists before init.
		renderables.clear();
		init();
	}

	protected void init() {}
	protected <T extends Renderable> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
	public List<Renderable> renderables() { return List.copyOf(renderables); }
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { renderables().forEach(r -> r.extractRenderState(graphics, mouseX, mouseY, partialTick)); }
	public boolean isPauseScreen() { return true; }
	public void tick() {}
	public void removed() {}
	public void onClose() { minecraft.gui.setScreen(null); }

}
