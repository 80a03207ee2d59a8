// Stand-in for net.minecraft.server.level.ServerPlayer: a connected player on the server: game mode, connection, last
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.commands.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.storage.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.network.*;

public class ServerPlayer extends Player {
	/**
	 * Minecraft's ServerPlayer has no such hook; here, when it is set and keepInventory is off,
	 * dropEquipment clears the non-empty inventory stacks and hands them to it instead of dropping
	 * them.
	 */
	public static volatile BiConsumer<ServerPlayer, List<ItemStack>> deathItemsHandler;

	private final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	public ServerGamePacketListenerImpl connection;
	private Input lastClientInput = Input.EMPTY;

	public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
		super(level, uuid, name);
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }
	@Override public ServerLevel level() { return (ServerLevel) super.level(); }
	@Override public GameType gameMode() { return gameMode == null ? GameType.SURVIVAL : gameMode.getGameModeForPlayer(); }
	public Input getLastClientInput() { return lastClientInput; }
	public void setLastClientInput(Input input) { lastClientInput = input; setShiftKeyDown(input.shift()); }
	public boolean setGameMode(GameType type) { return gameMode.changeGameModeForPlayer(type); }

	@Override public void closeContainer() {
		send("container_close", out -> {});
		doCloseContainer();
	}
	public void doCloseContainer() { containerMenu.removed(this); super.closeContainer(); }

	public boolean teleportTo(ServerLevel target, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
		ServerLevel from = level();
		if (target != from) {
			from.onEntityRemoved(this);
			setLevel(target);
			target.addFreshEntity(this);
			PlayerEvent.PlayerChangedDimensionEvent.BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), target.dimension()));
		}
		snapTo(relatives.contains(Relative.X) ? getX() + x : x, relatives.contains(Relative.Y) ? getY() + y : y,
				relatives.contains(Relative.Z) ? getZ() + z : z, relatives.contains(Relative.Y_ROT) ? getYRot() + yRot : yRot,
				relatives.contains(Relative.X_ROT) ? getXRot() + xRot : xRot);
		target.loadAround(this);
		if (connection != null) connection.teleport(position());
		return true;
	}

	@Override public OptionalInt openMenu(MenuProvider provider) {
		CustomPayloadHooks.openMenu(this, provider, buf -> {});
		return containerMenu != inventoryMenu ? OptionalInt.of(containerMenu.containerId) : OptionalInt.empty();
	}

	public void sendMerchantOffers(int containerId, MerchantOffers offers, int villagerLevel, int villagerXp, boolean showProgress, boolean canRestock) {
		CompoundTag tag = new CompoundTag();
		tag.store("offers", MerchantOffers.CODEC, registryAccess().createSerializationContext(NbtOps.INSTANCE), offers);
		send("merchant_offers", out -> {
			out.writeInt(containerId); out.writeInt(villagerLevel); out.writeInt(villagerXp);
			out.writeBoolean(showProgress); out.writeBoolean(canRestock);
			NbtIo.writeCompressed(tag, out);
		});
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(server, level(), this, position(), server.getProfilePermissions(this), getPlainTextName(), this::sendSystemMessage);
	}

	public void sendSystemMessage(Component message) { send("system_chat", out -> out.writeUTF(message.getString())); }

	@Override public void tick() {
		TickEvent.PlayerTickEvent.Pre.BUS.post(new TickEvent.PlayerTickEvent.Pre(this));
		super.tick();
		TickEvent.PlayerTickEvent.Post.BUS.post(new TickEvent.PlayerTickEvent.Post(this));
	}

	@Override protected void dropEquipment(ServerLevel level) {
		BiConsumer<ServerPlayer, List<ItemStack>> graves = deathItemsHandler;
		if (graves == null || level.getGameRules().get(GameRules.KEEP_INVENTORY)) { super.dropEquipment(level); return; }
		List<ItemStack> carried = new ArrayList<>();
		Inventory inventory = getInventory();
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			ItemStack stack = inventory.getItem(slot);
			if (stack.isEmpty()) continue;
			carried.add(stack);
			inventory.setItem(slot, ItemStack.EMPTY);
		}
		if (!carried.isEmpty()) graves.accept(this, carried);
	}

	/**
	 * Only the inventory (when kept), game mode and last client input carry over; Minecraft's
	 * restoreFrom also copies the ender chest and, depending on the case, experience and other
	 * state.
	 */
	public void restoreFrom(ServerPlayer old, boolean keepEverything) {
		if (keepEverything || level().getGameRules().get(GameRules.KEEP_INVENTORY)) getInventory().replaceWith(old.getInventory());
		gameMode.changeGameModeForPlayer(old.gameMode.getGameModeForPlayer());
		lastClientInput = old.lastClientInput;
	}

	@Override protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("playerGameType", gameMode.getGameModeForPlayer().getId());
	}

	@Override protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		gameMode.changeGameModeForPlayer(GameType.byId(input.getIntOr("playerGameType", GameType.SURVIVAL.getId())));
	}

	private void send(String channel, ServerGamePacketListenerImpl.Body body) { if (connection != null) connection.send(channel, body); }
}
