// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl: the server end of a player's connection: handles the
package net.minecraft.server.network;

import java.io.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.network.*;
import org.slf4j.*;

public class ServerGamePacketListenerImpl {
	private static final Logger LOGGER = LoggerFactory.getLogger(ServerGamePacketListenerImpl.class);
	private final MinecraftServer server;
	private final Connection connection;
	public ServerPlayer player;
	private volatile boolean clientLoaded;
	private Vec3 awaitingPosition;
	private final Map<Integer, CompoundTag> tracked = new HashMap<>();

	public interface Body { void write(DataOutputStream out) throws IOException; }

	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
		this.server = server;
		this.connection = connection;
		setPlayer(player);
		connection.setReceiver((channel, data) -> server.execute(() -> handle(channel, data)));
	}

	public void setPlayer(ServerPlayer next) {
		if (player != null) tracked.remove(player.getId());
		player = next;
		next.connection = this;
		clientLoaded = false;
		awaitingPosition = next.position();
		tracked.put(next.getId(), next.saveWithoutId(new CompoundTag()));
	}

	public void teleport(Vec3 position) {
		awaitingPosition = position;
		send("player_position", out -> { out.writeDouble(position.x); out.writeDouble(position.y); out.writeDouble(position.z); });
	}

	public Connection getConnection() { return connection; }
	public boolean hasClientLoaded() { return clientLoaded; }
	public boolean isConnected() { return connection.isConnected(); }
	public void disconnect() { connection.disconnect(); }

	public static byte[] encode(Body body) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) { body.write(out); } catch (IOException e) { throw new IllegalStateException(e); }
		return bytes.toByteArray();
	}

	public void send(Identifier channel, byte[] data) { if (connection.isConnected()) connection.send(channel, data); }
	public void send(String channel, Body body) { send(Identifier.withDefaultNamespace(channel), encode(body)); }

	public void send(Packet<?> packet) { send(packet.channel(), encode(out -> packet.write(out, server.registryAccess()))); }

	private void handle(Identifier channel, byte[] data) {
		if (player == null) return;
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			if ("minecraft".equals(channel.getNamespace()) && handleGame(channel.getPath(), in)) return;
			if (!CustomPayloadHooks.onServer(player, channel, data)) LOGGER.warn("Unhandled channel {} from {}", channel, player.getPlainTextName());
		} catch (IOException | RuntimeException e) {
			LOGGER.error("Error handling {} from {}", channel, player.getPlainTextName(), e);
		}
	}

	private boolean handleGame(String path, DataInputStream in) throws IOException {
		switch (path) {
			case "client_loaded" -> clientLoaded = true;
			case "chat_command" -> server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), in.readUTF());
			case "attack" -> {
				Entity target = player.level().getEntityOrPart(in.readInt());
				if (target != null && target != player && player.isAlive()) player.attack(target);
			}
			case "use_item" -> {
				InteractionHand hand = InteractionHand.values()[in.readInt()];
				player.gameMode.useItem(player, player.level(), player.getItemInHand(hand), hand);
			}
			case "player_input" -> {
				int b = in.readByte();
				player.setLastClientInput(new Input((b & 1) != 0, (b & 2) != 0, (b & 4) != 0, (b & 8) != 0, (b & 16) != 0, (b & 32) != 0, (b & 64) != 0));
			}
			// Moves are applied as sent, without Minecraft's speed or collision checks; while a
			// teleport is pending, a move more than about a thousandth of a block from its target
			// is dropped, in place of a teleport-id confirmation.
			case "move_player" -> {
				Vec3 position = new Vec3(in.readDouble(), in.readDouble(), in.readDouble());
				float yRot = in.readFloat(), xRot = in.readFloat();
				boolean onGround = in.readBoolean();
				if (awaitingPosition != null && awaitingPosition.distanceToSqr(position) > 1.0E-6) break;
				awaitingPosition = null;
				player.snapTo(position.x, position.y, position.z, yRot, xRot);
				player.setOnGround(onGround);
			}
			case "container_close" -> player.doCloseContainer();
			default -> { return false; }
		}
		return true;
	}

	/**
	 * Every entity in the level goes to the client, not only those in tracking range, and a
	 * changed entity is resent as a full compressed NBT copy whenever its saved data differs from
	 * the last copy sent.
	 */
	public void broadcastEntities() {
		if (!connection.isConnected()) return;
		Set<Integer> present = new HashSet<>();
		for (Entity entity : player.level().getAllEntities()) {
			if (entity.isRemoved() && entity != player) continue;
			int id = entity.getId();
			CompoundTag tag = entity.saveWithoutId(new CompoundTag());
			present.add(id);
			CompoundTag last = tracked.put(id, tag);
			if (last == null) send("add_entity", out -> { out.writeInt(id); out.writeUTF(EntityType.getKey(entity.getType()).toString()); NbtIo.writeCompressed(tag, out); });
			else if (!tag.equals(last)) send("entity_data", out -> { out.writeInt(id); NbtIo.writeCompressed(tag, out); });
		}
		tracked.keySet().removeIf(id -> {
			if (present.contains(id) || id == player.getId()) return false;
			send("remove_entity", out -> out.writeInt(id));
			return true;
		});
	}
}
