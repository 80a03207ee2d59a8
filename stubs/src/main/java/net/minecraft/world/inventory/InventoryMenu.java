// Stand-in for net.minecraft.world.inventory.InventoryMenu: the always-open menu over the player's own inventory (one slot per inventory slot).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class InventoryMenu extends AbstractContainerMenu {
	public final boolean active;
	private final Player owner;

	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		this.active = active;
		this.owner = owner;
		for (int i = 0; i < inventory.getContainerSize(); i++) addSlot(new Slot(inventory, i, 0, 0));
	}
	@Override public boolean stillValid(Player player) { return true; }
	@Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
}
