/*
 * A six-round revolver. The loaded rounds live in the stack's custom data, so they reach the
 * client with the stack; reload fills the cylinder from cqrepoured:bullet_iron in the inventory.
 */
package com.example.chocolatequest.item;

import com.example.chocolatequest.registry.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ItemRevolver extends Item {

    public ItemRevolver(Item.Properties properties) {
        super(properties.stacksTo(1));
    }

    public int getCapacity() {
        return 6;
    }

    public int getLoadedAmmo(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data == null ? 0 : data.copyTag().getIntOr("LoadedAmmo", 0);
    }

    /**
     * Returns the rounds loaded: with 16 bullets and an empty cylinder 6, leaving 10.
     */
    public int reload(ItemStack revolver, Player player) {
        int missing = getCapacity() - getLoadedAmmo(revolver);
        Inventory inventory = player.getInventory();
        int loaded = 0;
        for (int slot = 0; slot < inventory.getContainerSize() && loaded < missing; slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.is(ModItems.BULLET_IRON.get())) continue;
            int taken = Math.min(stack.getCount(), missing - loaded);
            stack.setCount(stack.getCount() - taken);
            if (stack.isEmpty()) inventory.setItem(slot, ItemStack.EMPTY);
            loaded += taken;
        }
        if (loaded > 0) {
            CustomData data = revolver.get(DataComponents.CUSTOM_DATA);
            CompoundTag tag = data == null ? new CompoundTag() : data.copyTag();
            tag.putInt("LoadedAmmo", getLoadedAmmo(revolver) + loaded);
            revolver.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
        return loaded;
    }
}
