// Stand-in for net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket: an entity id and its changed equipment
package net.minecraft.network.protocol.game;

import com.mojang.datafixers.util.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ClientboundSetEquipmentPacket implements Packet<Object> {
	public static final Identifier CHANNEL = Identifier.withDefaultNamespace("set_equipment");
	private final int entity;
	private final List<Pair<EquipmentSlot, ItemStack>> slots;

	public ClientboundSetEquipmentPacket(int entity, List<Pair<EquipmentSlot, ItemStack>> slots) { this.entity = entity; this.slots = List.copyOf(slots); }
	public int getEntity() { return entity; }
	public List<Pair<EquipmentSlot, ItemStack>> getSlots() { return slots; }
	@Override public Identifier channel() { return CHANNEL; }

	/**
	 * Writes its own layout (int entity id, int count, then each slot's name and stack NBT),
	 * unlike Minecraft, which writes a varint id, slot bytes with a continuation bit and network
	 * item stacks.
	 */
	@Override public void write(DataOutput out, HolderLookup.Provider registries) throws IOException {
		out.writeInt(entity);
		out.writeInt(slots.size());
		for (Pair<EquipmentSlot, ItemStack> slot : slots) {
			out.writeUTF(slot.getFirst().name());
			NbtIo.writeAnyTag(ItemStack.OPTIONAL_CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), slot.getSecond()).getOrThrow(), out);
		}
	}
	public static ClientboundSetEquipmentPacket read(DataInput in) throws IOException { return read(in, RegistryAccess.EMPTY); }
	public static ClientboundSetEquipmentPacket read(DataInput in, HolderLookup.Provider registries) throws IOException {
		int entity = in.readInt();
		int n = in.readInt();
		List<Pair<EquipmentSlot, ItemStack>> slots = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			EquipmentSlot slot = EquipmentSlot.valueOf(in.readUTF());
			ItemStack stack = ItemStack.OPTIONAL_CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), NbtIo.readAnyTag(in, NbtAccounter.unlimitedHeap())).getOrThrow();
			slots.add(Pair.of(slot, stack));
		}
		return new ClientboundSetEquipmentPacket(entity, slots);
	}
}
