// Stand-in for net.minecraft.client.server.IntegratedServer: the server the client runs in its own JVM and thread.
package net.minecraft.client.server;

import java.nio.file.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.permissions.*;

public class IntegratedServer extends MinecraftServer {
	public IntegratedServer(Path worldPath, long seed) { super(worldPath, seed); }

	@Override public boolean isDedicatedServer() { return false; }

	@Override public PermissionSet getProfilePermissions(ServerPlayer player) { return PermissionSet.ALL_PERMISSIONS; }
}
