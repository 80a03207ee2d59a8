// Stand-in for net.minecraft.network.RegistryFriendlyByteBuf: a FriendlyByteBuf that also carries the registries.
package net.minecraft.network;

import net.minecraft.core.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	private final RegistryAccess registryAccess;

	/**
	 * Starts with its own empty buffer, unlike Minecraft's constructor, which wraps a given Netty
	 * buffer.
	 */
	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
	public RegistryFriendlyByteBuf(byte[] data, RegistryAccess registryAccess) { super(data); this.registryAccess = registryAccess; }
	public RegistryAccess registryAccess() { return registryAccess; }
}
