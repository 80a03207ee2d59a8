// Stand-in for net.minecraft.client.gui.Gui: the HUD (Forge's layered draw) and the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraftforge.client.gui.overlay.*;
import org.jspecify.annotations.*;

public class Gui {
	private final Minecraft minecraft;
	private @Nullable Screen screen;

	public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

	public @Nullable Screen screen() { return screen; }

	public void setScreen(@Nullable Screen screen) {
		Screen old = this.screen;
		this.screen = screen;
		if (old != null && old != screen) old.removed();
		if (screen != null) screen.init(minecraft, minecraft.guiWidth(), minecraft.guiHeight());
	}

	public void tick() { if (screen != null) screen.tick(); }

	public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		if (minecraft.player != null) ForgeLayeredDraw.root().render(graphics, deltaTracker);
		// Screens get mouse -1,-1 and partial tick 1, not the game's cursor position.
		if (screen != null) screen.extractRenderState(graphics, -1, -1, deltaTracker.getGameTimeDeltaPartialTick(true));
	}
}
