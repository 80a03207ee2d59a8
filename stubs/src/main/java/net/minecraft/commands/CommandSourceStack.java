// Stand-in for net.minecraft.commands.CommandSourceStack: who runs a command (console or a player), where, and with which permissions.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.permissions.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerLevel level;
	private final Entity entity;
	private final Vec3 position;
	private final PermissionSet permissions;
	private final String textName;
	private final Consumer<Component> output;

	public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, PermissionSet permissions,
			String textName, Consumer<Component> output) {
		this.server = server; this.level = level; this.entity = entity; this.position = position;
		this.permissions = permissions; this.textName = textName; this.output = output;
	}

	public MinecraftServer getServer() { return server; }
	public ServerLevel getLevel() { return level; }
	public Entity getEntity() { return entity; }
	public PermissionSet permissions() { return permissions; }
	public ServerPlayer getPlayer() { return entity instanceof ServerPlayer player ? player : null; }

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player) return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	/**
	 * The broadcastToAdmins flag is ignored in this stub, unlike the game, which also relays the
	 * message to operators when it is true.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { output.accept(message.get()); }
	public void sendFailure(Component message) { output.accept(message); }
}
