/*
 * A payload carrying one entity id. The codec sends it as a fixed four-byte int, and the reading
 * constructor rebuilds the record from the bytes in the same order.
 */
package com.example.chocolatequest.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CPacketOpenMerchantGui(int entityId) implements CustomPacketPayload {
	public static final Type<CPacketOpenMerchantGui> TYPE = new Type<>(Identifier.fromNamespaceAndPath("cqrepoured", "open_merchant"));

	public static final StreamCodec<RegistryFriendlyByteBuf, CPacketOpenMerchantGui> STREAM_CODEC = StreamCodec.ofMember(CPacketOpenMerchantGui::write, CPacketOpenMerchantGui::new);

	public CPacketOpenMerchantGui(RegistryFriendlyByteBuf buf) {
		// readInt must stay paired with writeInt in write; for example, switching only one side to
		// a var-int would shift every later read of the stream.
		this(buf.readInt());
	}

	public void write(RegistryFriendlyByteBuf buf) {
		buf.writeInt(entityId);
	}

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
