// Stand-in for forgeweave's PayloadRegistration: the view of a PayloadRegistrar through which a mod declares its payloads.
package dev.gkissel.forgeweave.forge.network;

import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;

public final class PayloadRegistration {
	private final PayloadRegistrar registrar;

	public record Context(Player player) {}

	public PayloadRegistration(PayloadRegistrar registrar, int version) { this.registrar = registrar; }
	public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, Context> handler) { registrar.add(true, type, codec, handler); }
	public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, Context> handler) { registrar.add(false, type, codec, handler); }
}
