// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: a mod-bus event fired on the client after common setup, for client-only setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
	public static EventBus<FMLClientSetupEvent> getBus(BusGroup group) { return EventBus.create(group, FMLClientSetupEvent.class); }
}
