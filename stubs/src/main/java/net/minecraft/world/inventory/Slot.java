// Stand-in for net.minecraft.world.inventory.Slot: one menu slot backed by a container slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
	private final int slot;
	public final Container container;
	public int index;
	public final int x, y;

	public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

	public ItemStack getItem() { return container.getItem(slot); }
	public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }
	public void setChanged() { container.setChanged(); }
	public ItemStack remove(int count) { return container.removeItem(slot, count); }
	public int getMaxStackSize() { return container.getMaxStackSize(); }
	public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
	public boolean isActive() { return true; }
}
