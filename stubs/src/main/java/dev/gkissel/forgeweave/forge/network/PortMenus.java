// Stand-in for forgeweave's PortMenus: opens a menu on the server and on the client, carrying the menu's extra data.
package dev.gkissel.forgeweave.forge.network;

import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraftforge.network.*;

public final class PortMenus {
	public static void open(ServerPlayer player, MenuProvider provider, Consumer<? super RegistryFriendlyByteBuf> extraData) { CustomPayloadHooks.openMenu(player, provider, extraData); }
}
