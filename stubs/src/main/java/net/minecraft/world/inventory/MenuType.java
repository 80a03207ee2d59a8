// Stand-in for net.minecraft.world.inventory.MenuType: a registered menu kind that builds its menu, from extra data when the factory is a Forge IContainerFactory.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.network.*;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<MerchantMenu> MERCHANT = Registry.register(BuiltInRegistries.MENU, "minecraft:merchant", new MenuType<>(MerchantMenu::new));

	private final MenuSupplier<T> constructor;

	/**
	 * Takes no feature flags, where the game's MenuType constructor also requires a
	 * FeatureFlagSet.
	 */
	public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; }

	public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }
	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return constructor instanceof IContainerFactory<T> factory ? factory.create(containerId, inventory, extraData) : constructor.create(containerId, inventory);
	}
	@Override public String toString() { return "MenuType{" + BuiltInRegistries.MENU.getKey(this) + "}"; }

	@FunctionalInterface
	public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int containerId, Inventory inventory); }
}
