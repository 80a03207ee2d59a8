// Stand-in for net.minecraft.client.gui.screens.MenuScreens: the screen factory of each menu type; shows the screen of a menu the server opened.
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import org.slf4j.*;

public final class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new ConcurrentHashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		if (SCREENS.putIfAbsent(type, factory) != null) throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
	}

	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> void openScreen(MenuType<M> type, M menu, Component title) {
		// Shows the given menu; Minecraft creates the menu from the type and sets it as the
		// player's containerMenu.
		ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(type);
		Minecraft minecraft = Minecraft.getInstance();
		if (factory == null || minecraft.player == null) LoggerFactory.getLogger(MenuScreens.class).warn("Failed to create screen for menu type: {}", type);
		else minecraft.gui.setScreen(factory.create(menu, minecraft.player.getInventory(), title));
	}

	@FunctionalInterface
	public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> { U create(M menu, Inventory inventory, Component title); }

	private MenuScreens() {}
}
