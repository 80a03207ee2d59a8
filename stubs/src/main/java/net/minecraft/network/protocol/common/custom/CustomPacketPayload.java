// Stand-in for net.minecraft.network.protocol.common.custom.CustomPacketPayload: a mod payload named by its Type's id.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.*;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();


	record Type<T extends CustomPacketPayload>(Identifier id) {}
}
