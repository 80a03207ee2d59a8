// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener: the client end of the connection: applies the server's messages on the client thread, sends the player's.
package net.minecraft.client.multiplayer;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.network.*;
import org.slf4j.*;

public class ClientPacketListener {
	private static final Logger LOGGER = LoggerFactory.getLogger(ClientPacketListener.class);
	public static final Identifier HELLO = id("hello"), CLIENT_LOADED = id("client_loaded"), CHAT_COMMAND = id("chat_command"), ATTACK = id("attack"),
			PLAYER_INPUT = id("player_input"), MOVE_PLAYER = id("move_player"), CONTAINER_CLOSE = id("container_close");

	@FunctionalInterface
	public interface Body { void write(DataOutputStream out) throws IOException; }

	private final Minecraft minecraft;
	private final Connection connection;
	private final RegistryAccess registryAccess;
	private final String playerName;
	private final Queue<Object[]> inbox = new ConcurrentLinkedQueue<>();
	private final Deque<Vec3> sentPositions = new ArrayDeque<>();
	private Vec3 lastServerMotion;
	private Input lastSentInput;

	public ClientPacketListener(Minecraft minecraft, Connection connection, RegistryAccess registryAccess, String playerName) {
		this.minecraft = minecraft;
		this.connection = connection;
		this.registryAccess = registryAccess;
		this.playerName = playerName;
		connection.setReceiver((channel, data) -> inbox.add(new Object[] {channel, data}));
	}

	private static Identifier id(String path) { return Identifier.withDefaultNamespace(path); }
	public Connection getConnection() { return connection; }

	public void send(Identifier channel, Body body) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) { body.write(out); } catch (IOException e) { throw new UncheckedIOException(e); }
		connection.send(channel, bytes.toByteArray());
	}

	public void sendCommand(String command) { send(CHAT_COMMAND, out -> out.writeUTF(command.startsWith("/") ? command.substring(1) : command)); }

	public void sendHello(UUID uuid) { send(HELLO, out -> { out.writeLong(uuid.getMostSignificantBits()); out.writeLong(uuid.getLeastSignificantBits()); out.writeUTF(playerName); }); }

	public void sendPlayerState(LocalPlayer player) {
		Vec3 pos = player.position();
		send(MOVE_PLAYER, out -> { out.writeDouble(pos.x); out.writeDouble(pos.y); out.writeDouble(pos.z); out.writeFloat(player.getYRot()); out.writeFloat(player.getXRot()); out.writeBoolean(player.onGround()); });
		sentPositions.addLast(pos);
		if (sentPositions.size() > 8) sentPositions.removeFirst();
		Input k = player.input.keyPresses;
		if (!k.equals(lastSentInput)) {
			lastSentInput = k;
			int mask = (k.forward() ? 1 : 0) | (k.backward() ? 2 : 0) | (k.left() ? 4 : 0) | (k.right() ? 8 : 0) | (k.jump() ? 16 : 0) | (k.shift() ? 32 : 0) | (k.sprint() ? 64 : 0);
			send(PLAYER_INPUT, out -> out.writeByte(mask));
		}
	}

	public void handlePendingPackets() {
		for (Object[] m; (m = inbox.poll()) != null; ) {
			try { handle((Identifier) m[0], (byte[]) m[1]); } catch (Exception e) { LOGGER.error("Failed to handle {} from the server", m[0], e); }
		}
	}

	private void handle(Identifier channel, byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		ClientLevel level = minecraft.level;
		LocalPlayer player = minecraft.player;
		switch (channel.getNamespace().equals("minecraft") ? channel.getPath() : "") {
			case "login", "respawn" -> {
				int id = in.readInt();
				UUID uuid = new UUID(in.readLong(), in.readLong());
				ResourceKey<net.minecraft.world.level.Level> dimension = ResourceKey.create(Registries.DIMENSION, Identifier.parse(in.readUTF()));
				if (player != null) player.setRemoved(Entity.RemovalReason.DISCARDED);
				if (level == null || !level.dimension().equals(dimension)) minecraft.level = level = new ClientLevel(dimension, registryAccess);
				if (minecraft.gameMode == null) minecraft.gameMode = new MultiPlayerGameMode(this);
				spawnPlayer(level, id, uuid, nbt(in), player);
			}
			case "add_entity", "entity_data" -> {
				int id = in.readInt();
				String type = channel.getPath().equals("add_entity") ? in.readUTF() : null;
				CompoundTag tag = nbt(in);
				ClientLevel target = level;
				if (target == null) return;
				if (player != null && id == player.getId()) { loadLocalPlayer(player, tag); return; }
				Entity entity = target.getEntity(id);
				if (entity == null && type != null) {
					entity = EntityType.byString(type).map(t -> (Entity) t.create(target, EntitySpawnReason.LOAD)).orElse(null);
					if (entity == null) { LOGGER.warn("Skipping entity {} of unknown type {}", id, type); return; }
					entity.setId(id);
					entity.load(tag);
					entity.xo = entity.getX(); entity.yo = entity.getY(); entity.zo = entity.getZ();
					target.addEntity(entity);
				} else if (entity != null) {
					entity.xo = entity.getX(); entity.yo = entity.getY(); entity.zo = entity.getZ();
					entity.yRotO = entity.getYRot(); entity.xRotO = entity.getXRot();
					entity.load(tag);
					entity.tickCount++;
				}
			}
			// Reads one id per message; Minecraft's entity-removal packet carries a list of ids.
			case "remove_entity" -> { if (level != null) level.removeEntity(in.readInt(), Entity.RemovalReason.DISCARDED); }
			// A server teleport moves the local player even to a position it sent recently.
			case "player_position" -> { if (player != null) { player.setPos(in.readDouble(), in.readDouble(), in.readDouble()); sentPositions.clear(); } }
			case "container_close" -> {
				if (player == null) return;
				player.containerMenu = player.inventoryMenu;
				if (minecraft.gui.screen() instanceof MenuAccess<?>) minecraft.gui.setScreen(null);
			}
			// Only logs the text; Minecraft also shows it in the chat window.
			case "system_chat" -> LOGGER.info("[System] [CHAT] {}", in.readUTF());
			case "merchant_offers" -> {
				int containerId = in.readInt();
				// These values are dropped; Minecraft also sets the menu's merchant level,
				// experience, progress bar and restock flag.
				in.readInt(); in.readInt(); in.readBoolean(); in.readBoolean();
				CompoundTag tag = nbt(in);
				if (player != null && player.containerMenu instanceof MerchantMenu menu && menu.containerId == containerId)
					menu.setOffers(MerchantOffers.CODEC.parse(registryAccess.createSerializationContext(NbtOps.INSTANCE), tag.get("offers")).getOrThrow());
			}
			case "set_equipment" -> {
				ClientboundSetEquipmentPacket packet = ClientboundSetEquipmentPacket.read(in, registryAccess);
				if (level != null && level.getEntity(packet.getEntity()) instanceof LivingEntity living)
					packet.getSlots().forEach(slot -> living.setItemSlot(slot.getFirst(), slot.getSecond()));
			}
			default -> { if (!CustomPayloadHooks.onClient(channel, data)) LOGGER.debug("Unhandled channel {}", channel); }
		}
	}

	private static CompoundTag nbt(DataInputStream in) throws IOException { return NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap()); }

	private void spawnPlayer(ClientLevel level, int id, UUID uuid, CompoundTag tag, LocalPlayer previous) {
		LocalPlayer player = new LocalPlayer(level, uuid, playerName, this);
		minecraft.gameMode.setLocalMode(GameType.byId(tag.getIntOr("playerGameType", 0)));
		if (previous != null) player.input = previous.input;
		player.setId(id);
		player.load(tag);
		player.xo = player.getX(); player.yo = player.getY(); player.zo = player.getZ();
		sentPositions.clear();
		lastServerMotion = player.getDeltaMovement();
		level.addEntity(player);
		minecraft.player = player;
		send(CLIENT_LOADED, out -> {});
	}

	private void loadLocalPlayer(LocalPlayer player, CompoundTag tag) {
		Vec3 pos = player.position(), motion = player.getDeltaMovement();
		float yRot = player.getYRot(), xRot = player.getXRot();
		boolean onGround = player.onGround();
		double fallDistance = player.fallDistance;
		minecraft.gameMode.setLocalMode(GameType.byId(tag.getIntOr("playerGameType", minecraft.gameMode.getPlayerMode().getId())));
		player.load(tag);
		Vec3 serverPos = player.position(), serverMotion = player.getDeltaMovement();
		if (sentPositions.stream().anyMatch(sent -> sent.distanceToSqr(serverPos) < 1.0E-6)) {
			player.setPos(pos);
			player.setOnGround(onGround);
			player.fallDistance = fallDistance;
		}
		if (lastServerMotion != null && serverMotion.distanceToSqr(lastServerMotion) < 1.0E-10) player.setDeltaMovement(motion);
		lastServerMotion = serverMotion;
		player.setYRot(yRot);
		player.setXRot(xRot);
	}
}
