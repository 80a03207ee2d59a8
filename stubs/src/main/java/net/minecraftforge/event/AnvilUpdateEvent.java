// Stand-in for net.minecraftforge.event.AnvilUpdateEvent: fired when an anvil's inputs change (the stand-in host has no anvil, so nothing fires it).
package net.minecraftforge.event;

import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.bus.*;

public class AnvilUpdateEvent {
	public static final EventBus<AnvilUpdateEvent> BUS = EventBus.create(AnvilUpdateEvent.class);
	private final Player player;

	public AnvilUpdateEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
