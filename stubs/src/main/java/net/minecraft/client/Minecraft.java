// Stand-in for net.minecraft.client.Minecraft: the client singleton; ticks the client (ClientTickEvent.Post) and extracts each frame into recorded submissions and GUI draws.
package net.minecraft.client;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.render.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.feature.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.client.renderer.state.gui.*;
import net.minecraft.client.server.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.*;
import org.jspecify.annotations.*;
import org.slf4j.*;

public class Minecraft {
	private static final Logger LOGGER = LoggerFactory.getLogger(Minecraft.class);
	private static volatile Minecraft instance;

	public final File gameDirectory;
	public final Font font = new Font();
	public final Gui gui = new Gui(this);
	public final GameRenderer gameRenderer = new GameRenderer(960, 540);
	public @Nullable LocalPlayer player;
	public @Nullable ClientLevel level;
	public @Nullable MultiPlayerGameMode gameMode;
	public @Nullable Entity crosshairPickEntity;
	private final ResourceManager resourceManager = ResourceManager.client();
	private final ItemModelResolver itemModelResolver = new ItemModelResolver(resourceManager);
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemModelResolver, resourceManager, font);
	public final SubmitNodeStorage submitNodeStorage = new SubmitNodeStorage();
	public @Nullable GuiGraphicsExtractor lastGuiGraphics;
	private final GuiRenderer guiRenderer = new GuiRenderer(new FeatureRenderDispatcher(submitNodeStorage), entityRenderDispatcher);
	private @Nullable IntegratedServer singleplayerServer;
	private @Nullable ClientPacketListener connection;
	private volatile boolean running = true;

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() { return instance; }
	/**
	 * The GUI scale is fixed at 2 here, whereas the game takes it from its window size and video
	 * options.
	 */
	public int guiWidth() { return gameRenderer.mainRenderTarget().width / 2; }
	public int guiHeight() { return gameRenderer.mainRenderTarget().height / 2; }
	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
	public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
	public ResourceManager getResourceManager() { return resourceManager; }
	public @Nullable IntegratedServer getSingleplayerServer() { return singleplayerServer; }
	public @Nullable ClientPacketListener getConnection() { return connection; }
	/**
	 * Only forwards to the Gui; the game's setScreen also swaps a null screen for the title or
	 * death screen.
	 */
	public void setScreen(@Nullable Screen screen) { gui.setScreen(screen); }
	public boolean isRunning() { return running; }
	public void stop() { running = false; }

	public static UUID offlineUuid(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

	public void joinIntegrated(IntegratedServer server, String name) {
		Connection[] link = Connection.pair();
		singleplayerServer = server;
		connection = new ClientPacketListener(this, link[0], server.registryAccess(), name);
		server.getPlayerList().placeNewPlayer(link[1], offlineUuid(name), name);
		connection.handlePendingPackets();
	}

	public void joinRemote(Connection link, RegistryAccess registryAccess, String name) {
		connection = new ClientPacketListener(this, link, registryAccess, name);
		connection.sendHello(offlineUuid(name));
	}

	public void tick() {
		if (connection != null) {
			connection.handlePendingPackets();
			if (!connection.getConnection().isConnected()) { LOGGER.info("Disconnected from the server"); stop(); }
		}
		gui.tick();
		if (level != null) level.tick();
		if (player != null && level != null && !player.isRemoved()) {
			player.xo = player.getX(); player.yo = player.getY(); player.zo = player.getZ();
			player.yRotO = player.getYRot(); player.xRotO = player.getXRot();
			TickEvent.PlayerTickEvent.Pre.BUS.post(new TickEvent.PlayerTickEvent.Pre(player));
			player.tick();
			TickEvent.PlayerTickEvent.Post.BUS.post(new TickEvent.PlayerTickEvent.Post(player));
			if (connection != null) connection.sendPlayerState(player);
		}
		// A fixed 3-block reach against entity boxes only, so blocks never stop the ray, unlike
		// the game's pick, where a nearer block hit wins.
		crosshairPickEntity = player == null || level == null ? null : pick(player, 3.0);
		TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
	}

	private @Nullable Entity pick(LocalPlayer player, double range) {
		Vec3 from = new Vec3(player.getX(), player.getEyeY(), player.getZ()), dir = player.getLookAngle();
		Entity best = null;
		double bestT = range;
		for (Entity e : level.getEntities(player, player.getBoundingBox().expandTowards(dir.scale(range)).inflate(1.0), Entity::isPickable)) {
			AABB box = e.getBoundingBox();
			double tMin = 0, tMax = bestT;
			double[] o = {from.x, from.y, from.z}, d = {dir.x, dir.y, dir.z}, lo = {box.minX, box.minY, box.minZ}, hi = {box.maxX, box.maxY, box.maxZ};
			for (int a = 0; a < 3 && tMin <= tMax; a++) {
				if (Math.abs(d[a]) < 1.0E-9) { if (o[a] < lo[a] || o[a] > hi[a]) tMin = Double.MAX_VALUE; continue; }
				double t1 = (lo[a] - o[a]) / d[a], t2 = (hi[a] - o[a]) / d[a];
				tMin = Math.max(tMin, Math.min(t1, t2));
				tMax = Math.min(tMax, Math.max(t1, t2));
			}
			if (tMin <= tMax) { best = e; bestT = tMin; }
		}
		return best;
	}

	/**
	 * Only the GUI is extracted each frame; no world is rendered, as it would be in the game.
	 */
	public void render() {
		submitNodeStorage.clear();
		GuiRenderState guiState = new GuiRenderState();
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(guiWidth(), guiHeight(), guiState);
		gui.extractRenderState(graphics, DeltaTracker.ONE);
		guiRenderer.render(guiState, 2);
		lastGuiGraphics = graphics;
	}

	public void disconnect() {
		if (connection != null) connection.getConnection().disconnect();
		gui.setScreen(null);
		connection = null;
		player = null;
		level = null;
		gameMode = null;
	}
}
