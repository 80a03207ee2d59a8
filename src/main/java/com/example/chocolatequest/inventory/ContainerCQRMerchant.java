/*
 * The mod merchants' trading menu: the game's merchant menu under the mod's menu type, so the
 * client builds this class and the mod's screen.
 */
package com.example.chocolatequest.inventory;

import com.example.chocolatequest.registry.ModMenuTypes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.Merchant;

public class ContainerCQRMerchant extends MerchantMenu {

    public ContainerCQRMerchant(int containerId, Inventory playerInventory) {
        super(containerId, playerInventory);
    }

    public ContainerCQRMerchant(int containerId, Inventory playerInventory, Merchant merchant) {
        super(containerId, playerInventory, merchant);
    }

    @Override
    public MenuType<?> getType() {
        return ModMenuTypes.CQR_MERCHANT.get();
    }
}
