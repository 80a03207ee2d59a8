/*
 * Moves a server player to absolute coordinates and a facing in a possibly different level with a
 * single call.
 */
package hu.belnevik.cqrepoured.forge;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Teleports a player to a position, level and facing in one request. */
public final class NativeMovement {

    /**
     * An empty relative-flag set makes x, y, z, yaw and pitch absolute. The result of teleportTo
     * is returned as is.
     */
    public static boolean teleport(ServerPlayer player, ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        return player.teleportTo(level, x, y, z, Set.of(), yaw, pitch, true);
    }
}
