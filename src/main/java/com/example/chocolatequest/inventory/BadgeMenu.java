/*
 * The menu of the BADGE menu type: the smallest menu the type needs, with no slots.
 */
package com.example.chocolatequest.inventory;

import com.example.chocolatequest.registry.ModMenuTypes;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class BadgeMenu extends AbstractContainerMenu {

    public BadgeMenu(int containerId, Inventory playerInventory) {
        super(ModMenuTypes.BADGE.get(), containerId);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
