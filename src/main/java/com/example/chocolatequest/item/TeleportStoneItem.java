/*
 * The teleport stone. It keeps no client state: its client inventory tick only reports whether it
 * is the selected, held stack.
 */
package com.example.chocolatequest.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TeleportStoneItem extends Item {

    public TeleportStoneItem(Item.Properties properties) {
        super(properties.stacksTo(1));
    }

    public boolean cqClientInventoryTick(ItemStack stack, Level level, Player player, int slot, boolean selected) {
        return selected && level.isClientSide() && player.getMainHandItem() == stack;
    }
}
