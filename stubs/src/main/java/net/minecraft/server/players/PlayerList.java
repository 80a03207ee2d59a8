// Stand-in for net.minecraft.server.players.PlayerList: joins (saved data loaded from players/data/<uuid>.dat), saves,
package net.minecraft.server.players;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.*;
import net.minecraftforge.event.entity.player.*;
import org.slf4j.*;

public class PlayerList {
	private static final Logger LOGGER = LoggerFactory.getLogger(PlayerList.class);
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<String, Integer> ops = new HashMap<>();   // lower-case name or uuid -> operator level

	public PlayerList(MinecraftServer server) {
		this.server = server;
		try (Reader reader = Files.newBufferedReader(Path.of("ops.json"))) {
			for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
				var op = e.getAsJsonObject();
				for (String key : new String[] {"uuid", "name"})
					if (op.has(key)) ops.put(op.get(key).getAsString().toLowerCase(Locale.ROOT), op.has("level") ? op.get("level").getAsInt() : 4);
			}
		} catch (IOException | RuntimeException e) {
			if (Files.exists(Path.of("ops.json"))) LOGGER.warn("Cannot read ops.json", e);
		}
	}

	public List<ServerPlayer> getPlayers() { return players; }
	public ServerPlayer getPlayer(UUID id) { for (ServerPlayer p : players) if (p.getUUID().equals(id)) return p; return null; }
	public int getOpLevel(ServerPlayer player) {
		return Math.max(ops.getOrDefault(player.getUUID().toString(), 0), ops.getOrDefault(player.getPlainTextName().toLowerCase(Locale.ROOT), 0));
	}

	public void acceptConnection(Connection connection) {
		connection.setReceiver((channel, data) -> {
			// The UUID and name the client sends are taken as given, with none of the
			// authentication, whitelist, ban or player-limit checks Minecraft makes before a
			// player joins.
			if (!channel.toString().equals("minecraft:hello")) return;
			try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
				UUID id = new UUID(in.readLong(), in.readLong());
				String name = in.readUTF();
				server.execute(() -> placeNewPlayer(connection, id, name));
			} catch (IOException e) {
				connection.disconnect();
			}
		});
	}

	public ServerPlayer placeNewPlayer(Connection connection, UUID id, String name) {
		ServerPlayer player = new ServerPlayer(server, server.overworld(), id, name);
		Path file = dataFile(id);
		try {
			if (Files.exists(file)) player.load(NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()));
			else player.snapTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		} catch (IOException e) {
			LOGGER.warn("Failed to load player data for {}", name, e);
		}
		new ServerGamePacketListenerImpl(server, connection, player);
		players.add(player);
		player.level().addFreshEntity(player);
		sendLogin(player, "login");
		LOGGER.info("{} joined the game (entity id {})", name, player.getId());
		PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	private void sendLogin(ServerPlayer player, String channel) {
		CompoundTag tag = player.saveWithoutId(new CompoundTag());
		player.connection.send(channel, out -> {
			out.writeInt(player.getId());
			out.writeLong(player.getUUID().getMostSignificantBits());
			out.writeLong(player.getUUID().getLeastSignificantBits());
			out.writeUTF(player.level().dimension().identifier().toString());
			NbtIo.writeCompressed(tag, out);
		});
	}

	private Path dataFile(UUID id) { return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(id + ".dat"); }

	public void save(ServerPlayer player) {
		try {
			NbtIo.writeCompressed(player.saveWithoutId(new CompoundTag()), dataFile(player.getUUID()));
		} catch (IOException e) {
			LOGGER.warn("Failed to save player data for {}", player.getPlainTextName(), e);
		}
	}

	public void saveAll() { for (ServerPlayer player : List.copyOf(players)) save(player); }

	public void remove(ServerPlayer player) {
		save(player);
		players.remove(player);
		player.level().onEntityRemoved(player);
		if (player.connection != null) player.connection.disconnect();
		PlayerEvent.PlayerLoggedOutEvent.BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		LOGGER.info("{} left the game", player.getPlainTextName());
	}

	public void removeAll() { for (ServerPlayer player : List.copyOf(players)) remove(player); }

	public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
		ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getUUID(), old.getPlainTextName());
		player.restoreFrom(old, keepEverything);
		PlayerEvent.Clone.BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		old.remove(Entity.RemovalReason.KILLED);
		// Respawn always lands at 0.5, 64, 0.5 in the overworld, ignoring any respawn point
		// Minecraft would use.
		player.snapTo(0.5, 64.0, 0.5, 0.0F, 0.0F);
		players.set(players.indexOf(old), player);
		player.level().addFreshEntity(player);
		if (old.connection != null) {
			old.connection.setPlayer(player);
			sendLogin(player, "respawn");
		}
		return player;
	}

	public void tick() {
		for (ServerPlayer player : List.copyOf(players)) {
			if (player.connection != null && !player.connection.isConnected()) remove(player);
			else if (player.isDeadOrDying() && player.deathTime >= 20) respawn(player, false);
		}
	}

	public void broadcastEntities() { for (ServerPlayer player : List.copyOf(players)) if (player.connection != null) player.connection.broadcastEntities(); }
}
