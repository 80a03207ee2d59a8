// Stand-in for net.minecraft.world.ItemStackWithSlot: a container entry, an item stack saved with its byte "Slot".
package net.minecraft.world;

import com.mojang.serialization.*;
import net.minecraft.world.item.*;

public record ItemStackWithSlot(int slot, ItemStack stack) {
	public static final Codec<ItemStackWithSlot> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStackWithSlot entry) {
			return ItemStack.CODEC.encodeStart(ops, entry.stack()).map(map -> ops.set(map, "Slot", ops.createByte((byte) entry.slot())));
		}
		public <T> DataResult<ItemStackWithSlot> parse(DynamicOps<T> ops, T input) {
			return ops.get(input, "Slot").flatMap(ops::getNumberValue)
					.flatMap(slot -> ItemStack.CODEC.parse(ops, input).map(stack -> new ItemStackWithSlot(slot.byteValue() & 255, stack)));
		}
	};

	public boolean isValidInContainer(int size) { return slot >= 0 && slot < size; }
}
