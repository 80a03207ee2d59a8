// Stand-in for net.minecraft.server.Main: the dedicated server start. Logs to logs/latest.log, loads the mods, makes the
package net.minecraft.server;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import net.minecraft.network.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.fml.loading.*;
import org.slf4j.*;

public final class Main {
	private Main() {}

	public static void main(String[] args) throws Exception {
		Files.createDirectories(Path.of("logs"));
		setDefault("org.slf4j.simpleLogger.logFile", "logs/latest.log");
		setDefault("org.slf4j.simpleLogger.showDateTime", "true");
		setDefault("org.slf4j.simpleLogger.dateTimeFormat", "HH:mm:ss");
		setDefault("org.slf4j.simpleLogger.defaultLogLevel", "info");
		Logger logger = LoggerFactory.getLogger(Main.class);
		logger.info("Starting minecraft server");

		Bootstrap.bootStrap();
		FMLLoader.loadMods(Dist.DEDICATED_SERVER);
		// Seed and port come from JVM system properties, defaulting to 0 and 25565; Minecraft
		// reads them from server.properties and checks the EULA before starting.
		MinecraftServer server = new MinecraftServer(Path.of(""), Long.getLong("hexxit26.seed", 0L));
		server.start();
		if (server.isRunning()) {
			int port = Integer.getInteger("hexxit26.port", 25565);
			Connection.listen(port, server::accept);
			logger.info("Listening for clients on port {}", port);
			Thread console = new Thread(() -> readConsole(server), "Server console handler");
			console.setDaemon(true);
			console.start();
			server.runServer(50L);
		}
		server.stopServer();
		logger.info("Server stopped");
		System.exit(0);
	}

	private static void readConsole(MinecraftServer server) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
			for (String line; server.isRunning() && (line = reader.readLine()) != null; ) {
				String command = line.trim();
				if (command.isEmpty()) continue;
				server.execute(() -> server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command));
			}
		} catch (Exception e) {
			LoggerFactory.getLogger(Main.class).error("Exception handling console input", e);
		}
	}

	private static void setDefault(String key, String value) { if (System.getProperty(key) == null) System.setProperty(key, value); }
}
