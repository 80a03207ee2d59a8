// Stand-in for net.minecraftforge.client.gui.overlay.ForgeLayeredDraw: the HUD's named layers, grouped in stacks and drawn in order.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public final class ForgeLayeredDraw {
	public static final Identifier PRE_SLEEP_STACK = Identifier.fromNamespaceAndPath("minecraft", "pre_sleep");
	private static final ForgeLayeredDraw ROOT = new ForgeLayeredDraw();
	private final Map<Identifier, Map<Identifier, Layer>> stacks = new LinkedHashMap<>();

	@FunctionalInterface
	public interface Layer { void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker); }

	public static ForgeLayeredDraw root() { return ROOT; }
	public synchronized ForgeLayeredDraw add(Identifier stack, Identifier name, Layer layer) { stacks.computeIfAbsent(stack, s -> new LinkedHashMap<>()).put(name, layer); return this; }
	public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		Layer[] layers;
		synchronized (this) { layers = stacks.values().stream().flatMap(s -> s.values().stream()).toArray(Layer[]::new); }
		for (Layer layer : layers) layer.render(graphics, deltaTracker);
	}
}
