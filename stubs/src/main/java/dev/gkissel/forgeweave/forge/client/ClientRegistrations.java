// Stand-in for forgeweave's ClientRegistrations: adds a mod's codec to the static ID_MAPPER map of one of the game's client codec holders.
package dev.gkissel.forgeweave.forge.client;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;

public final class ClientRegistrations {
	@SuppressWarnings("unchecked")
	public static void codec(Class<?> holder, Identifier id, MapCodec<?> codec) {
		try { ((Map<Identifier, Object>) holder.getField("ID_MAPPER").get(null)).put(id, codec); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException("No codec id mapper in " + holder.getName(), e); }
	}
}
