// Stand-in for net.minecraft.network.protocol.Packet: a host packet; it travels on a Connection as channel() + written bytes.
package net.minecraft.network.protocol;

import java.io.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface Packet<T> {
	Identifier channel();
	void write(DataOutput out, HolderLookup.Provider registries) throws IOException;
	default void write(DataOutput out) throws IOException { write(out, RegistryAccess.EMPTY); }
}
