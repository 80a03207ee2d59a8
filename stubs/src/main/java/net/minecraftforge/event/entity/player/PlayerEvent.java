// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent: events about a player (clone on respawn, dimension change, log in/out).
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.bus.*;

public class PlayerEvent {
	private final Player player;

	public PlayerEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }

	public static class Clone extends PlayerEvent {
		public static final EventBus<Clone> BUS = EventBus.create(Clone.class);
		private final Player original;
		private final boolean wasDeath;

		public Clone(Player player, Player original, boolean wasDeath) { super(player); this.original = original; this.wasDeath = wasDeath; }
		public Player getOriginal() { return original; }
		public boolean isWasDeath() { return wasDeath; }
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		public static final EventBus<PlayerChangedDimensionEvent> BUS = EventBus.create(PlayerChangedDimensionEvent.class);
		/**
		 * Both dimension keys are ignored here, so unlike Forge's event there is no getFrom or
		 * getTo.
		 */
		public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) { super(player); }
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public static final EventBus<PlayerLoggedInEvent> BUS = EventBus.create(PlayerLoggedInEvent.class);
		public PlayerLoggedInEvent(Player player) { super(player); }
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public static final EventBus<PlayerLoggedOutEvent> BUS = EventBus.create(PlayerLoggedOutEvent.class);
		public PlayerLoggedOutEvent(Player player) { super(player); }
	}
}
