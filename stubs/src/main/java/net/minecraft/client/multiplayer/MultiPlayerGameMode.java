// Stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode: the local player's game mode; sends attacks and item uses to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class MultiPlayerGameMode {
	private final ClientPacketListener connection;
	private GameType mode = GameType.SURVIVAL;

	public MultiPlayerGameMode(ClientPacketListener connection) { this.connection = connection; }

	public GameType getPlayerMode() { return mode; }
	public void setLocalMode(GameType mode) { this.mode = mode; }

	public void attack(Player player, Entity target) {
		connection.send(ClientPacketListener.ATTACK, out -> out.writeInt(target.getId()));
		player.attack(target);
		player.swing(InteractionHand.MAIN_HAND);
	}

}
