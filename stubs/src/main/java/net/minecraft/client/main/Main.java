// Stand-in for net.minecraft.client.main.Main: the client start: loads the mod, starts an integrated server with one local player (or joins -Dhexxit26.connect=host:port) and ticks 20 times a second until stop().
package net.minecraft.client.main;

import java.nio.file.*;
import net.minecraft.client.*;
import net.minecraft.client.server.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.fml.loading.*;
import org.slf4j.*;

public final class Main {
	public static void main(String[] args) throws Exception {
		Path gameDir = Path.of(option(args, "--gameDir", ".")).toAbsolutePath().normalize();
		String name = option(args, "--username", "Player");
		Files.createDirectories(gameDir.resolve("logs"));
		System.setProperty("org.slf4j.simpleLogger.logFile", gameDir.resolve("logs/latest.log").toString());
		System.setProperty("org.slf4j.simpleLogger.showDateTime", "true");
		System.setProperty("org.slf4j.simpleLogger.dateTimeFormat", "HH:mm:ss");
		System.setProperty("org.slf4j.simpleLogger.levelInBrackets", "true");
		Logger logger = LoggerFactory.getLogger("Minecraft");
		logger.info("Starting the client in {}", gameDir);

		Minecraft minecraft = new Minecraft(gameDir.toFile());
		IntegratedServer server = null;
		int ticks = 0;
		String remote = System.getProperty("hexxit26.connect");
		try {
			FMLLoader.loadMods(Dist.CLIENT);
			if (remote == null) {
				server = new IntegratedServer(gameDir.resolve("saves/world"), 0L);
				server.start();
				minecraft.joinIntegrated(server, name);
			} else {
				int colon = remote.lastIndexOf(':');
				Connection link = Connection.connect(remote.substring(0, colon), Integer.parseInt(remote.substring(colon + 1)));
				minecraft.joinRemote(link, MinecraftServer.createRegistryAccess(), name);
			}
			logger.info("Joined as {} ({})", name, remote == null ? "integrated server" : remote);
			// Typing "quit" stands in for closing the game window.
			Thread input = new Thread(() -> new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).lines().filter("quit"::equals).findFirst().ifPresent(line -> minecraft.stop()));
			input.setDaemon(true);
			input.start();
			while (minecraft.isRunning() && (server == null || server.isRunning())) {
				long next = System.currentTimeMillis() + 50;
				// The integrated server ticks here on the client thread; in Minecraft it runs a
				// tick loop on its own thread.
				if (server != null) server.tickServer();
				minecraft.tick();
				ticks++;
				minecraft.render();
				long wait = next - System.currentTimeMillis();
				if (wait > 0) Thread.sleep(wait);
			}
		} catch (Throwable t) {
			logger.error("The client crashed", t);
			throw t;
		} finally {
			minecraft.disconnect();
			if (server != null) server.stopServer();
			logger.info("Stopping! ({} client ticks)", ticks);
		}
	}

	private static String option(String[] args, String key, String fallback) {
		for (int i = 0; i + 1 < args.length; i++) if (args[i].equals(key)) return args[i + 1];
		return fallback;
	}

	private Main() {}
}
