package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** The GUI graphics and frame timing handed to CQR's HUD overlays. */
public record NativeHudFrame(GuiGraphicsExtractor getGuiGraphics, DeltaTracker getPartialTick) {}
