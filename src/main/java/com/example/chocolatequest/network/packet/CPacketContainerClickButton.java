/*
 * The id of a button pressed in an open menu screen, as one int.
 */
package com.example.chocolatequest.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Carries one menu button id from client to server. The codec writes it through write as a
 * four-byte int and reads it back through the buffer constructor, so those two must keep the same
 * field count, order and width.
 */
public record CPacketContainerClickButton(int button) implements CustomPacketPayload {
	public static final Type<CPacketContainerClickButton> TYPE = new Type<>(Identifier.fromNamespaceAndPath("cqrepoured", "c_container_click_button"));

	public static final StreamCodec<RegistryFriendlyByteBuf, CPacketContainerClickButton> STREAM_CODEC = StreamCodec.ofMember(CPacketContainerClickButton::write, CPacketContainerClickButton::new);

	/**
	 * Counterpart of write: reads exactly one int, matching the single writeInt there.
	 */
	public CPacketContainerClickButton(RegistryFriendlyByteBuf buf) {
		this(buf.readInt());
	}

	public void write(RegistryFriendlyByteBuf buf) {
		buf.writeInt(button);
	}

	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
