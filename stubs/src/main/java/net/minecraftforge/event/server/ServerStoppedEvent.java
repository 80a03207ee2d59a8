// Stand-in for net.minecraftforge.event.server.ServerStoppedEvent: fired after the server has stopped.
package net.minecraftforge.event.server;

import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.bus.*;

public class ServerStoppedEvent {
	public static final EventBus<ServerStoppedEvent> BUS = EventBus.create(ServerStoppedEvent.class);
	private final MinecraftServer server;

	public ServerStoppedEvent(MinecraftServer server) { this.server = server; }

	public MinecraftServer getServer() { return server; }
}
