// Stand-in for net.minecraft.server.level.ServerLevel: the server side of a dimension: chunk source with generator and
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final StructureManager structureManager = new StructureManager();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
		super(dimension, server.registryAccess(), false);
		this.server = server;
		this.chunkSource = new ServerChunkCache(this, generator, generator.createState(
				server.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET), new RandomState(server.getWorldSeed()), server.getWorldSeed()));
	}

	public MinecraftServer getServer() { return server; }
	public ServerChunkCache getChunkSource() { return chunkSource; }
	public StructureManager structureManager() { return structureManager; }
	public StructureTemplateManager getStructureTemplateManager() { return server.getStructureManager(); }

	@Override public BlockState getBlockState(BlockPos pos) { load(pos); return super.getBlockState(pos); }
	@Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { load(pos); return super.setBlock(pos, state, flags); }
	@Override public boolean hasChunkAt(BlockPos pos) { return chunkSource.hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }
	/** Players keep the chunks within two of their own loaded, as the view distance does. */
	public void loadAround(Entity entity) { for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) chunkSource.getChunk((entity.blockPosition().getX() >> 4) + x, (entity.blockPosition().getZ() >> 4) + z); }
	private void load(BlockPos pos) { if (!isOutsideBuildHeight(pos.getY())) chunkSource.getChunk(pos.getX() >> 4, pos.getZ() >> 4); }

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
			double dx, double dy, double dz, double speed) {
		// No packet is sent here: the particle is only recorded and server players within 32
		// blocks are counted, where Minecraft sends each of them a particle packet.
		record(particle);
		int sent = 0;
		for (Player player : players()) if (player instanceof ServerPlayer && player.distanceToSqr(x, y, z) < 32 * 32) sent++;
		return sent;
	}

	public void tick() {
		tickTime();
		for (Player player : players()) loadAround(player);
		tickEntities();
		tickBlockEntities(this::hasChunkAt);
	}
}
