/*
 * The spawner's menu: its nine soul-bottle slots (3x3) above the player's inventory and hotbar.
 * The server shows the block entity's inventory; the client starts from an empty one of the same
 * size.
 */
package com.example.chocolatequest.inventory;

import com.example.chocolatequest.block.entity.SpawnerBlockEntity;
import com.example.chocolatequest.registry.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SpawnerMenu extends AbstractContainerMenu {
    private final SpawnerBlockEntity spawner;

    public SpawnerMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new ItemStackHandler(SpawnerBlockEntity.SIZE), null);
    }

    public SpawnerMenu(int containerId, Inventory playerInventory, SpawnerBlockEntity spawner) {
        this(containerId, playerInventory, spawner.getInventory(), spawner);
    }

    private SpawnerMenu(int containerId, Inventory playerInventory, ItemStackHandler inventory, SpawnerBlockEntity spawner) {
        super(ModMenuTypes.SPAWNER_MENU.get(), containerId);
        this.spawner = spawner;
        for (int i = 0; i < 9; i++) addSlot(new SlotItemHandler(inventory, i, 62 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 0; i < 27; i++) addSlot(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    /**
     * On the server: while the block entity is still in place and the player within 8 blocks.
     */
    @Override
    public boolean stillValid(Player player) {
        if (spawner == null) return true;
        BlockPos pos = spawner.getBlockPos();
        return spawner.getLevel() != null && spawner.getLevel().getBlockEntity(pos) == spawner
                && player.position().subtract(new Vec3(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D)).lengthSqr() <= 64.0D;
    }
}
