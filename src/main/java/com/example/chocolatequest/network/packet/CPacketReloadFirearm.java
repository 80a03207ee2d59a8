/*
 * A payload with no fields, identified only by its type: the codec writes nothing and the reading
 * constructor takes nothing from the buffer.
 */
package com.example.chocolatequest.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CPacketReloadFirearm() implements CustomPacketPayload {
	public static final Type<CPacketReloadFirearm> TYPE = new Type<>(Identifier.fromNamespaceAndPath("cqrepoured", "c_reload_firearm"));

	public static final StreamCodec<RegistryFriendlyByteBuf, CPacketReloadFirearm> STREAM_CODEC = StreamCodec.ofMember(CPacketReloadFirearm::write, CPacketReloadFirearm::new);

	public CPacketReloadFirearm(RegistryFriendlyByteBuf buffer) {
		this();
	}

	/**
	 * Private access is enough, since the method reference in STREAM_CODEC is resolved inside the
	 * record; it writes nothing, matching the constructor that reads nothing.
	 */
	private void write(RegistryFriendlyByteBuf buffer) {

	}

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
