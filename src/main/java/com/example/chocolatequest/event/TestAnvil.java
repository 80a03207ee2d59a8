/*
 * Subscribes a handler to anvil update events that reads the event's player and otherwise leaves
 * the event untouched.
 */
package com.example.chocolatequest.event;

import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TestAnvil {
	
	@SubscribeEvent
	public static void onAnvil(AnvilUpdateEvent e) {
		e.getPlayer();
	}

}
