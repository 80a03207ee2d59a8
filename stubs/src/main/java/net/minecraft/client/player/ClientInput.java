// Stand-in for net.minecraft.client.player.ClientInput: the movement keys the local player holds this tick.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.*;

public class ClientInput {
	public Input keyPresses = Input.EMPTY;
}
