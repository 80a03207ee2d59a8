/*
 * Boots the stand-in game once per test JVM the way the client start does: the mod is loaded on the
 * client side, an integrated server starts in the working directory and one local player joins.
 * Tests then act as the game would and tick both sides.
 */
package com.example.chocolatequest;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

public final class TestGame {
    public static final Minecraft MC;
    public static final IntegratedServer SERVER;

    static {
        Path dir = Path.of("").toAbsolutePath();
        MC = new Minecraft(dir.toFile());
        FMLLoader.loadMods(Dist.CLIENT);
        SERVER = new IntegratedServer(dir.resolve("saves/world"), 0L);
        SERVER.start();
        MC.joinIntegrated(SERVER, "Player");
        tick(2);
    }

    /** Runs n game ticks: the server first, then the client, as the client start does. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            SERVER.tickServer();
            MC.tick();
        }
    }

    public static ServerPlayer player() {
        return SERVER.getPlayerList().getPlayers().getFirst();
    }

    public static ServerLevel level() {
        return SERVER.overworld();
    }

    private TestGame() {
    }
}
