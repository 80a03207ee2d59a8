// Stand-in for net.minecraft.world.entity.player.Inventory: 36 main slots plus the player's equipment slots (36-42), and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36, SLOT_OFFHAND = 40;
	public static final List<EquipmentSlot> EQUIPMENT_SLOTS = List.of(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND, EquipmentSlot.BODY, EquipmentSlot.SADDLE);
	public final Player player;
	private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
	private int selected;

	public Inventory(Player player) { this.player = player; }

	public int getSelectedSlot() { return selected; }
	public void setSelectedSlot(int slot) { if (slot >= 0 && slot < 9) selected = slot; }
	public ItemStack getSelectedItem() { return items.get(selected); }

	@Override public int getContainerSize() { return INVENTORY_SIZE + EQUIPMENT_SLOTS.size(); }
	@Override public ItemStack getItem(int slot) {
		if (slot >= 0 && slot < INVENTORY_SIZE) return items.get(slot);
		return slot >= INVENTORY_SIZE && slot < getContainerSize() ? player.getItemBySlot(EQUIPMENT_SLOTS.get(slot - INVENTORY_SIZE)) : ItemStack.EMPTY;
	}
	@Override public void setItem(int slot, ItemStack stack) {
		if (slot >= 0 && slot < INVENTORY_SIZE) items.set(slot, stack);
		else if (slot >= INVENTORY_SIZE && slot < getContainerSize()) player.setItemSlot(EQUIPMENT_SLOTS.get(slot - INVENTORY_SIZE), stack);
	}

	/**
	 * In the game, add reports true once any part of the stack went in, and a player with
	 * instabuild gets an unplaceable stack zeroed and true. Here it is true only when all of it
	 * fits, and there is no creative case.
	 */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty()) return false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int n = -2; n < INVENTORY_SIZE && !stack.isEmpty(); n++) {
				int slot = n == -2 ? selected : n == -1 ? SLOT_OFFHAND : n;
				ItemStack into = getItem(slot);
				if (pass == 0 && !into.isEmpty() && !stack.isDamaged() && ItemStack.isSameItemSameComponents(into, stack)) {
					int moved = Math.min(stack.getCount(), into.getMaxStackSize() - into.getCount());
					if (moved > 0) { into.grow(moved); stack.shrink(moved); }
				} else if (pass == 1 && n >= 0 && into.isEmpty()) {
					setItem(slot, stack.copy());
					stack.setCount(0);
				}
			}
		}
		return stack.isEmpty();
	}
	public void placeItemBackInInventory(ItemStack stack) { if (!add(stack)) player.drop(stack, false, null); }
	public void dropAll() {
		for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) { player.drop(getItem(i), true, null); setItem(i, ItemStack.EMPTY); }
	}
	public void replaceWith(Inventory other) { for (int i = 0; i < getContainerSize(); i++) setItem(i, other.getItem(i)); selected = other.selected; }
}
