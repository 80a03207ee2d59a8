// Stand-in for net.minecraft.world.level.block.entity.ChestBlockEntity: a 27-slot container block entity saved as "Items" entries with a byte "Slot".
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class ChestBlockEntity extends BlockEntity implements Container, LidBlockEntity {
	private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);

	public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.CHEST, pos, state); }

	@Override public int getContainerSize() { return items.size(); }
	@Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }
	@Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }
	/**
	 * The lid always reads as closed, while the real chest works this out from its lid animation.
	 */
	@Override public float getOpenNess(float partialTick) { return 0.0F; }

	/**
	 * No loot table or custom name is read, unlike the real chest.
	 */
	@Override protected void loadAdditional(ValueInput input) {
		for (int i = 0; i < items.size(); i++) items.set(i, ItemStack.EMPTY);
		for (ItemStackWithSlot entry : input.listOrEmpty("Items", ItemStackWithSlot.CODEC)) if (entry.isValidInContainer(items.size())) items.set(entry.slot(), entry.stack());
	}
	@Override protected void saveAdditional(ValueOutput output) {
		ValueOutput.TypedOutputList<ItemStackWithSlot> list = output.list("Items", ItemStackWithSlot.CODEC);
		for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) list.add(new ItemStackWithSlot(i, items.get(i)));
	}
}
