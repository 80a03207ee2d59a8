// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: a mod-bus event fired once the registries are filled, for the mods' common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
	public static EventBus<FMLCommonSetupEvent> getBus(BusGroup group) { return EventBus.create(group, FMLCommonSetupEvent.class); }
}
