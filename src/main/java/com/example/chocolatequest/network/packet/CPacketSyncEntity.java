/*
 * The entity editor's values: entity id, health scale in percent, six drop chances in percent
 * (head, chest, legs, feet, main hand, off hand) and size in percent, as nine ints in this order.
 */
package com.example.chocolatequest.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CPacketSyncEntity(int entityId, int healthScaling, int dropChanceHelm, int dropChanceChest, int dropChanceLegs,
		int dropChanceFeet, int dropChanceMainhand, int dropChanceOffhand, int sizeScaling) implements CustomPacketPayload {
	public static final Type<CPacketSyncEntity> TYPE = new Type<>(Identifier.fromNamespaceAndPath("cqrepoured", "c_sync_entity"));

	public static final StreamCodec<RegistryFriendlyByteBuf, CPacketSyncEntity> STREAM_CODEC = StreamCodec.ofMember(CPacketSyncEntity::write, CPacketSyncEntity::new);

	public CPacketSyncEntity(RegistryFriendlyByteBuf buf) {
		this(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
	}

	public void write(RegistryFriendlyByteBuf buf) {
		buf.writeInt(entityId);
		buf.writeInt(healthScaling);
		buf.writeInt(dropChanceHelm);
		buf.writeInt(dropChanceChest);
		buf.writeInt(dropChanceLegs);
		buf.writeInt(dropChanceFeet);
		buf.writeInt(dropChanceMainhand);
		buf.writeInt(dropChanceOffhand);
		buf.writeInt(sizeScaling);
	}

	public int[] dropChances() {
		return new int[] {dropChanceHelm, dropChanceChest, dropChanceLegs, dropChanceFeet, dropChanceMainhand, dropChanceOffhand};
	}

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
