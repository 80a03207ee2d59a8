/*
 * The entity editor menu of a mod mob. The client builds it from the extra data
 * NativeEntityMenuData.write sent (the mob's id, then its drop chances, read back into the
 * client's mob). Button 2 toggles the mob's sitting.
 */
package com.example.chocolatequest.inventory;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.registry.ModMenuTypes;

import hu.belnevik.cqrepoured.forge.NativeEntityMenuData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Holds the mob the editor works on: the server passes it in directly, while the client resolves
 * it from the buffer, and a failed lookup leaves it null. A null mob makes the menu invalid and
 * refuses every button, so later code can rely on a non-null entity only after stillValid passes.
 */
public class ContainerCQREntity extends AbstractContainerMenu {
    public static final int BUTTON_SIT = 2;
    private final AbstractEntityCQR entity;

    public ContainerCQREntity(int containerId, Inventory playerInventory, AbstractEntityCQR entity) {
        super(ModMenuTypes.CQR_ENTITY_EDITOR.get(), containerId);
        this.entity = entity;
    }

    public ContainerCQREntity(int containerId, Inventory playerInventory, FriendlyByteBuf data) {
        this(containerId, playerInventory, read(playerInventory, data));
    }

    private static AbstractEntityCQR read(Inventory playerInventory, FriendlyByteBuf data) {
        // Fewer than 4 readable bytes leaves no int id to read, so the menu gets no mob.
        if (data == null || data.readableBytes() < 4) return null;
        // An id that names no entity, or a non-CQR one, returns null before the drop chances are
        // read.
        if (!(playerInventory.player.level().getEntity(data.readInt()) instanceof AbstractEntityCQR mob)) return null;
        NativeEntityMenuData.read(data, mob);
        return mob;
    }

    public AbstractEntityCQR getEntity() {
        return entity;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Any other button id is refused.
        if (id != BUTTON_SIT || entity == null) return false;
        entity.setSitting(!entity.isSitting());
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64.0 is a squared distance, so the limit is 8 blocks: a player 9 blocks away gives 81
        // and fails.
        return entity != null && entity.isAlive() && player.distanceToSqr(entity) <= 64.0D;
    }
}
