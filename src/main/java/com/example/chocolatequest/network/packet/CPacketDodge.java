/*
 * A payload with no fields: the codec writes no bytes and always reads back an empty record, so
 * receivers tell it apart only by its type identifier.
 */
package com.example.chocolatequest.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CPacketDodge() implements CustomPacketPayload {
	public static final Type<CPacketDodge> TYPE = new Type<>(Identifier.fromNamespaceAndPath("cqrepoured", "c_dodge"));

	public static final StreamCodec<RegistryFriendlyByteBuf, CPacketDodge> STREAM_CODEC = StreamCodec.ofMember(CPacketDodge::write, CPacketDodge::new);

	/**
	 * The buffer is ignored because write puts nothing into it; any added field needs a matching
	 * read here and write below.
	 */
	public CPacketDodge(RegistryFriendlyByteBuf buffer) {
		this();
	}

	public void write(RegistryFriendlyByteBuf buffer) {

	}

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
