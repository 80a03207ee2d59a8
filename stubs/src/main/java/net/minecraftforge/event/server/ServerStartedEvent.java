// Stand-in for net.minecraftforge.event.server.ServerStartedEvent: fired once the server has started.
package net.minecraftforge.event.server;

import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.bus.*;

public class ServerStartedEvent {
	public static final EventBus<ServerStartedEvent> BUS = EventBus.create(ServerStartedEvent.class);
	private final MinecraftServer server;

	public ServerStartedEvent(MinecraftServer server) { this.server = server; }

	public MinecraftServer getServer() { return server; }
}
