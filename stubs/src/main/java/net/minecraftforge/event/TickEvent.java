// Stand-in for net.minecraftforge.event.TickEvent: the server, player and client tick events (records, each with its own bus).
package net.minecraftforge.event;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.bus.*;

public final class TickEvent {
	public static final class ServerTickEvent {
		public record Pre(MinecraftServer server) { public static final EventBus<Pre> BUS = EventBus.create(Pre.class); }
		public record Post(MinecraftServer server) { public static final EventBus<Post> BUS = EventBus.create(Post.class); }
	}
	public static final class PlayerTickEvent {
		public record Pre(Player player) { public static final EventBus<Pre> BUS = EventBus.create(Pre.class); }
		public record Post(Player player) { public static final EventBus<Post> BUS = EventBus.create(Post.class); }
	}
	public static final class ClientTickEvent {
		public record Post() { public static final EventBus<Post> BUS = EventBus.create(Post.class); }
	}
}
