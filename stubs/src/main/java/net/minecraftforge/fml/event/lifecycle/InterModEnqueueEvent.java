// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent: a mod-bus event fired after common setup, for messages to other mods.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public class InterModEnqueueEvent extends ParallelDispatchEvent {
	public static EventBus<InterModEnqueueEvent> getBus(BusGroup group) { return EventBus.create(group, InterModEnqueueEvent.class); }
}
