// Stand-in for net.minecraftforge.items.SlotItemHandler: a menu slot showing one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
	private final ItemStackHandler handler;
	private final int index;

	public SlotItemHandler(ItemStackHandler handler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.handler = handler; this.index = index; }
	@Override public ItemStack getItem() { return handler.getStackInSlot(index); }
	@Override public void set(ItemStack stack) { handler.setStackInSlot(index, stack); setChanged(); }
	/**
	 * Splits the stored stack directly, unlike Forge, which extracts through the handler.
	 */
	@Override public ItemStack remove(int amount) {
		ItemStack taken = handler.getStackInSlot(index).split(amount);
		handler.setStackInSlot(index, handler.getStackInSlot(index));
		return taken;
	}
}
