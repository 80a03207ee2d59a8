// Stand-in for net.minecraft.server.level.ServerPlayerGameMode: a player's game mode and the server side of using an item.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

	public GameType getGameModeForPlayer() { return gameModeForPlayer; }
	public boolean isCreative() { return gameModeForPlayer.isCreative(); }

	public boolean changeGameModeForPlayer(GameType type) {
		// Only the mode and abilities change here; Minecraft also records the previous mode and
		// broadcasts the change to all players.
		if (type == gameModeForPlayer) return false;
		gameModeForPlayer = type;
		type.updatePlayerAbilities(player.getAbilities());
		player.onUpdateAbilities();
		return true;
	}

	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
		int count = stack.getCount(), damage = stack.getDamageValue();
		InteractionResult result = stack.getItem().use(level, player, hand);
		ItemStack held = result instanceof InteractionResult.Success success && success.heldItemTransformedTo() != null
				? success.heldItemTransformedTo() : player.getItemInHand(hand);
		if (isCreative() && !held.isEmpty()) {
			held.setCount(count);
			if (held.isDamageableItem() && held.getDamageValue() != damage) held.setDamageValue(damage);
		}
		if (held != player.getItemInHand(hand)) player.setItemInHand(hand, held);
		if (held.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
		return result;
	}
}
