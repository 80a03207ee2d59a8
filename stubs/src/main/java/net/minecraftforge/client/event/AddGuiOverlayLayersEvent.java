// Stand-in for net.minecraftforge.client.event.AddGuiOverlayLayersEvent: mod-bus event adding HUD layers to the GUI's layered draw.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.bus.*;

public class AddGuiOverlayLayersEvent {
	public static EventBus<AddGuiOverlayLayersEvent> getBus(BusGroup group) { return EventBus.create(group, AddGuiOverlayLayersEvent.class); }

	public ForgeLayeredDraw getLayeredDraw() { return ForgeLayeredDraw.root(); }
}
