/*
 * The mod's menu types, built from the extra data sent with the opened menu (only the entity
 * editor reads it). The merchant type is declared with MerchantMenu but builds the mod's subclass.
 */
package com.example.chocolatequest.registry;

import com.example.chocolatequest.inventory.BadgeMenu;
import com.example.chocolatequest.inventory.ContainerCQREntity;
import com.example.chocolatequest.inventory.ContainerCQRMerchant;
import com.example.chocolatequest.inventory.SpawnerMenu;

import dev.gkissel.forgeweave.forge.registry.DeferredRegister;
import dev.gkissel.forgeweave.forge.registry.RegistryObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraftforge.common.extensions.IForgeMenuType;

public final class ModMenuTypes {
	/**
	 * The register uses the cqrepoured namespace for every menu id below.
	 */
	public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "cqrepoured");

	/**
	 * The extra data sent with the menu is ignored, and the menu is built from the container id
	 * and inventory alone.
	 */
	public static final RegistryObject<MenuType<BadgeMenu>> BADGE = MENUS.register("badge",
			() -> IForgeMenuType.create((containerId, inventory, data) -> new BadgeMenu(containerId, inventory)));
	/**
	 * This is the only factory that passes the extra data on, so whoever opens this menu must
	 * write what ContainerCQREntity reads.
	 */
	public static final RegistryObject<MenuType<ContainerCQREntity>> CQR_ENTITY_EDITOR = MENUS.register("cqr_entity_editor",
			() -> IForgeMenuType.create((containerId, inventory, data) -> new ContainerCQREntity(containerId, inventory, data)));
	/**
	 * The explicit MerchantMenu type argument lets the factory return ContainerCQRMerchant while
	 * the registered type stays MenuType<MerchantMenu>.
	 */
	public static final RegistryObject<MenuType<MerchantMenu>> CQR_MERCHANT = MENUS.register("cqr_merchant",
			() -> IForgeMenuType.<MerchantMenu>create((containerId, inventory, data) -> new ContainerCQRMerchant(containerId, inventory)));
	/**
	 * The registry id here is "spawner", not the field's name.
	 */
	public static final RegistryObject<MenuType<SpawnerMenu>> SPAWNER_MENU = MENUS.register("spawner",
			() -> IForgeMenuType.create((containerId, inventory, data) -> new SpawnerMenu(containerId, inventory)));

	private ModMenuTypes() {
	}
}
