// Stand-in for net.minecraftforge.client.event.RegisterKeyMappingsEvent: mod-bus event registering key mappings (KeyMapping keeps every mapping itself).
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.bus.*;

public class RegisterKeyMappingsEvent {
	public static EventBus<RegisterKeyMappingsEvent> getBus(BusGroup group) { return EventBus.create(group, RegisterKeyMappingsEvent.class); }
	public void register(KeyMapping mapping) {}
}
