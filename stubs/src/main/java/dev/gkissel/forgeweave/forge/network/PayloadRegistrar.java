// Stand-in for forgeweave's PayloadRegistrar: a mod's payload channels; each payload travels as the bytes of its STREAM_CODEC on channel = its type id.
package dev.gkissel.forgeweave.forge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.player.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.network.*;

public final class PayloadRegistrar {
	private record Entry<T extends CustomPacketPayload>(boolean toServer, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, PayloadRegistration.Context> handler) {}

	private final Map<Identifier, Entry<?>> entries = new LinkedHashMap<>();
	private volatile Supplier<? extends Player> clientPlayer = () -> null;

	public PayloadRegistrar(String modId, int version) {}

	<T extends CustomPacketPayload> void add(boolean toServer, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, PayloadRegistration.Context> handler) {
		if (entries.putIfAbsent(type.id(), new Entry<>(toServer, codec, handler)) != null) throw new IllegalStateException("Duplicate payload " + type.id());
	}

	public void finish() {
		entries.forEach((id, entry) -> {
			if (entry.toServer()) CustomPayloadHooks.registerServer(id, (player, data) -> receive(entry, player, data));
			else CustomPayloadHooks.registerClient(id, data -> receive(entry, clientPlayer.get(), data));
		});
	}

	public void clientPlayer(Supplier<? extends Player> player) { this.clientPlayer = player; }
	public void sendToServer(CustomPacketPayload payload) { LocalPlayer player = (LocalPlayer) clientPlayer.get(); player.connection.getConnection().send(payload.type().id(), encode(payload, player, true)); }
	public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { player.connection.getConnection().send(payload.type().id(), encode(payload, player, false)); }

	@SuppressWarnings("unchecked")
	private byte[] encode(CustomPacketPayload payload, Player player, boolean toServer) {
		Entry<CustomPacketPayload> entry = (Entry<CustomPacketPayload>) entries.get(payload.type().id());
		if (entry == null || entry.toServer() != toServer) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered " + (toServer ? "to the server" : "to the client"));
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(player.registryAccess());
		entry.codec().encode(buf, payload);
		return buf.toByteArray();
	}

	private static <T extends CustomPacketPayload> void receive(Entry<T> entry, Player player, byte[] data) {
		entry.handler().accept(entry.codec().decode(new RegistryFriendlyByteBuf(data, player.registryAccess())), new PayloadRegistration.Context(player));
	}
}
