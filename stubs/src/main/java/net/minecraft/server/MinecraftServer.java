// Stand-in for net.minecraft.server.MinecraftServer: data registries, the overworld, players, commands, a task queue and the
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.server.permissions.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.server.*;
import org.slf4j.*;

public class MinecraftServer {
	private static final Logger LOGGER = LoggerFactory.getLogger(MinecraftServer.class);
	private final Path worldPath;
	private final long seed;
	private final RegistryAccess registries;
	private final StructureTemplateManager templates = new StructureTemplateManager();
	private final ServerLevel overworld;
	private final PlayerList playerList;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private Commands commands;
	private volatile boolean running = true;
	private boolean stopped;
	private int tickCount;

	public MinecraftServer(Path worldPath, long seed) {
		this.worldPath = worldPath;
		this.seed = seed;
		this.registries = createRegistryAccess();
		Registry<Biome> biomes = registries.lookupOrThrow(Registries.BIOME);
		// Only an overworld exists here, generated from a single plains biome; Minecraft also
		// creates the Nether and End levels.
		this.overworld = new ServerLevel(this, Level.OVERWORLD, new ChunkGenerator(new BiomeSource(biomes.getOrThrow(Biomes.PLAINS))));
		this.playerList = new PlayerList(this);
	}

	public static RegistryAccess createRegistryAccess() {
		MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
		biomes.register(Biomes.PLAINS, new Biome());
		MappedRegistry<Structure> structures = new MappedRegistry<>(Registries.STRUCTURE);
		MappedRegistry<StructureSet> sets = new MappedRegistry<>(Registries.STRUCTURE_SET);
		BuiltinStructures.bootstrap(structures, sets, biomes);
		MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
		Enchantments.bootstrap(enchantments);
		return new RegistryAccess.ImmutableRegistryAccess(List.of(biomes, structures, sets, enchantments));
	}

	public void start() {
		commands = new Commands();
		LOGGER.info("Done! Server started with seed {}", seed);
		ServerStartedEvent.BUS.post(new ServerStartedEvent(this));
	}

	public void runServer(long millisPerTick) {
		try {
			while (running) {
				long next = System.currentTimeMillis() + millisPerTick;
				tickServer();
				long wait = next - System.currentTimeMillis();
				if (wait > 0 && running) Thread.sleep(wait);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			stopServer();
		}
	}

	public void tickServer() {
		runAllTasks();
		tickCount++;
		TickEvent.ServerTickEvent.Pre.BUS.post(new TickEvent.ServerTickEvent.Pre(this));
		overworld.tick();
		playerList.tick();
		TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(this));
		playerList.broadcastEntities();
	}

	public void runAllTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			try { task.run(); } catch (RuntimeException e) { LOGGER.error("Error executing task on server", e); }
		}
	}

	/**
	 * Tasks are always queued for the next tick, even when called on the server thread, where
	 * Minecraft's execute runs them at once.
	 */
	public void execute(Runnable task) { tasks.add(task); }

	public void stopServer() {
		if (stopped) return;
		stopped = true;
		running = false;
		LOGGER.info("Stopping server");
		playerList.saveAll();
		playerList.removeAll();
		ServerStoppedEvent.BUS.post(new ServerStoppedEvent(this));
	}

	/**
	 * waitForShutdown is ignored here; in Minecraft, passing true also makes the caller wait for
	 * the server thread to finish.
	 */
	public void halt(boolean waitForShutdown) { running = false; }
	public boolean isRunning() { return running; }

	public void accept(Connection connection) { playerList.acceptConnection(connection); }

	public RegistryAccess registryAccess() { return registries; }
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	public StructureTemplateManager getStructureManager() { return templates; }
	public long getWorldSeed() { return seed; }
	public Path getWorldPath(LevelResource resource) { return worldPath.resolve(resource.getId()).normalize(); }
	public boolean isDedicatedServer() { return true; }

	public PermissionSet getProfilePermissions(ServerPlayer player) { return PermissionSet.forLevel(playerList.getOpLevel(player)); }

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, overworld(), null, Vec3.ZERO, PermissionSet.ALL_PERMISSIONS, "Server", this::sendSystemMessage);
	}

	public void sendSystemMessage(Component message) {
		LOGGER.info(message.getString());
		System.out.println(message.getString());
	}
}
