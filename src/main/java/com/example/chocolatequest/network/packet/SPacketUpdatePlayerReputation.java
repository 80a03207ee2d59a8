/*
 * A payload that sends one player's reputation value for one named faction. The codec writes the
 * UUID, the faction string and the int in a fixed order, and the reading constructor reads them
 * back in that same order.
 */
package com.example.chocolatequest.network.packet;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SPacketUpdatePlayerReputation(UUID playerId, String faction, int reputation) implements CustomPacketPayload {
	public static final Type<SPacketUpdatePlayerReputation> TYPE = new Type<>(Identifier.fromNamespaceAndPath("cqrepoured", "update_reputation"));

	public static final StreamCodec<RegistryFriendlyByteBuf, SPacketUpdatePlayerReputation> STREAM_CODEC = StreamCodec.ofMember(SPacketUpdatePlayerReputation::write, SPacketUpdatePlayerReputation::new);

	public SPacketUpdatePlayerReputation(RegistryFriendlyByteBuf buf) {
		// Java evaluates the arguments left to right, so the reads run UUID, string, int, matching
		// write; reordering the components or the writes alone would misread the bytes.
		this(buf.readUUID(), buf.readUtf(), buf.readInt());
	}

	public void write(RegistryFriendlyByteBuf buf) {
		buf.writeUUID(playerId);
		buf.writeUtf(faction);
		buf.writeInt(reputation);
	}

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
