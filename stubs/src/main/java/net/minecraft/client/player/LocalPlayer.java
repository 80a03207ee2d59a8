// Stand-in for net.minecraft.client.player.LocalPlayer: the client's own player; reports its position and held keys to the server.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LocalPlayer extends Player {
	public ClientInput input = new ClientInput();
	public final ClientPacketListener connection;

	public LocalPlayer(ClientLevel level, UUID uuid, String name, ClientPacketListener connection) {
		super(level, uuid, name);
		this.connection = connection;
	}

	@Override
	public GameType gameMode() {
		MultiPlayerGameMode mode = Minecraft.getInstance().gameMode;
		return mode == null ? GameType.SURVIVAL : mode.getPlayerMode();
	}

	@Override
	public void aiStep() {
		// Only mirrors the sneak and sprint keys; Minecraft's aiStep also applies movement input
		// and much more.
		setShiftKeyDown(input.keyPresses.shift());
		setSprinting(input.keyPresses.sprint() && input.keyPresses.forward());
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor.apply(this);
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		yRotO = getYRot();
		xRotO = getXRot();
	}

	@Override
	public void closeContainer() {
		if (containerMenu != inventoryMenu) connection.send(ClientPacketListener.CONTAINER_CLOSE, out -> {});
		super.closeContainer();
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.gui.screen() instanceof MenuAccess<?>) minecraft.gui.setScreen(null);
	}
}
