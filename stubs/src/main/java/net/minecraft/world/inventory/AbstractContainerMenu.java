// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: an open menu's type, id, slots and button clicks.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

	public MenuType<?> getType() {
		if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}
	protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
	public Slot getSlot(int index) { return slots.get(index); }
	/**
	 * Sends nothing here; the game pushes changed slots and data values to the menu's listeners.
	 */
	public void broadcastChanges() {}
	public abstract boolean stillValid(Player player);
	public abstract ItemStack quickMoveStack(Player player, int index);
	public boolean clickMenuButton(Player player, int id) { return false; }
	public void removed(Player player) {}
}
