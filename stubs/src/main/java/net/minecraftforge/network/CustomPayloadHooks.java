// Stand-in for Forge's custom payload dispatch: the game's packet listeners hand every non-game channel here; also opens menus with extra data.
package net.minecraftforge.network;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.player.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public final class CustomPayloadHooks {
	private static final Identifier OPEN_MENU = Identifier.fromNamespaceAndPath("forge", "open_menu");
	private static final Map<Identifier, BiConsumer<ServerPlayer, byte[]>> SERVER = new ConcurrentHashMap<>();
	private static final Map<Identifier, Consumer<byte[]>> CLIENT = new ConcurrentHashMap<>(Map.of(OPEN_MENU, CustomPayloadHooks::openClientMenu));
	private static final AtomicInteger CONTAINER_IDS = new AtomicInteger();

	public static void registerServer(Identifier channel, BiConsumer<ServerPlayer, byte[]> receiver) { SERVER.put(channel, receiver); }
	public static void registerClient(Identifier channel, Consumer<byte[]> receiver) { CLIENT.put(channel, receiver); }

	public static boolean onServer(ServerPlayer player, Identifier channel, byte[] data) {
		BiConsumer<ServerPlayer, byte[]> receiver = SERVER.get(channel);
		if (receiver != null) receiver.accept(player, data);
		return receiver != null;
	}

	public static boolean onClient(Identifier channel, byte[] data) {
		Consumer<byte[]> receiver = CLIENT.get(channel);
		if (receiver != null) receiver.accept(data);
		return receiver != null;
	}

	public static void openMenu(ServerPlayer player, MenuProvider provider, Consumer<? super RegistryFriendlyByteBuf> extraData) {
		if (player.containerMenu != player.inventoryMenu) player.closeContainer();
		// In this stub, ids cycle from 1 to 100 on one counter shared by all players, whereas
		// Forge takes the player's own container counter.
		int containerId = CONTAINER_IDS.getAndIncrement() % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerId, player.getInventory(), player);
		if (menu == null) return;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(player.registryAccess());
		buf.writeUtf(BuiltInRegistries.MENU.getKey(menu.getType()).toString());
		buf.writeInt(containerId);
		buf.writeUtf(provider.getDisplayName().getString());
		extraData.accept(buf);
		// Unlike Forge, no initMenu call or open event follows, so the menu's contents are not
		// synced at open.
		player.containerMenu = menu;
		player.connection.getConnection().send(OPEN_MENU, buf.toByteArray());
	}

	private static void openClientMenu(byte[] data) {
		LocalPlayer player = Minecraft.getInstance().player;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(data, player.registryAccess());
		openClientMenu(player, BuiltInRegistries.MENU.getValue(Identifier.parse(buf.readUtf())), buf.readInt(), Component.literal(buf.readUtf()), buf);
	}

	private static <M extends AbstractContainerMenu> void openClientMenu(LocalPlayer player, MenuType<M> type, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
		M menu = type.create(containerId, player.getInventory(), extraData);
		player.containerMenu = menu;
		MenuScreens.openScreen(type, menu, title);
	}
}
