// Stand-in for net.minecraft.world.level.Level: a dimension holding block states, block entities, entities (by id) and Forge part entities, with time, game rules and entity ticking.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.entity.*;

public abstract class Level implements LevelHeightAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final RegistryAccess registryAccess;
	private final boolean isClientSide;
	private final DamageSources damageSources;
	private final GameRules gameRules = new GameRules();
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Set<PartEntity<?>> parts = new LinkedHashSet<>();
	private long dayTime;

	protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
		this.dimension = dimension; this.registryAccess = registryAccess; this.isClientSide = isClientSide;
		this.damageSources = new DamageSources(registryAccess);
	}

	public ResourceKey<Level> dimension() { return dimension; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public boolean isClientSide() { return isClientSide; }
	public DamageSources damageSources() { return damageSources; }
	public GameRules getGameRules() { return gameRules; }
	/**
	 * This is fixed at -64 here, and the height below at 384, while the real Level reads both from
	 * its dimension type.
	 */
	@Override public int getMinY() { return -64; }
	@Override public int getHeight() { return 384; }

	public void tickTime() { dayTime++; }
	public boolean isBrightOutside() { long t = Math.floorMod(dayTime, 24000L); return t < 13000L || t >= 23000L; }
	public boolean isDarkOutside() { return !isBrightOutside(); }

	private static long key(BlockPos pos) { return pos.asLong(); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(key(pos), Blocks.AIR.defaultBlockState()); }
	/**
	 * Every position counts as loaded here, while the real Level checks for a loaded chunk.
	 */
	public boolean hasChunkAt(BlockPos pos) { return true; }
	/**
	 * The flags are ignored, so no neighbour, light or client updates follow, unlike the real
	 * Level, which also places block entities through its chunks.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos.getY())) return false;
		BlockState old = getBlockState(pos);
		if (state.isAir()) blocks.remove(key(pos)); else blocks.put(key(pos), state);
		if (old.getBlock() != state.getBlock()) {
			removeBlockEntity(pos);
			if (state.getBlock() instanceof EntityBlock owner) {
				BlockEntity created = owner.newBlockEntity(pos, state);
				if (created != null) setBlockEntity(created);
			}
		} else {
			BlockEntity existing = getBlockEntity(pos);
			if (existing != null) existing.setBlockState(state);
		}
		return true;
	}
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(key(pos)); }
	public void setBlockEntity(BlockEntity entity) {
		entity.setLevel(this);
		entity.clearRemoved();
		BlockEntity old = blockEntities.put(key(entity.getBlockPos()), entity);
		if (old != null && old != entity) old.setRemoved();
	}
	/** Runs the ticker that each block entity's block gives, on those that the filter lets through. */
	@SuppressWarnings("unchecked")
	protected void tickBlockEntities(Predicate<BlockPos> filter) {
		// Each block's getTicker is asked again on every pass, while the real Level keeps a ticker
		// made once, when the block entity is added.
		for (BlockEntity entity : List.copyOf(blockEntities.values())) {
			if (entity.isRemoved() || !filter.test(entity.getBlockPos()) || !(entity.getBlockState().getBlock() instanceof EntityBlock owner)) continue;
			BlockEntityTicker<BlockEntity> ticker = owner.getTicker(this, entity.getBlockState(), (BlockEntityType<BlockEntity>) entity.getType());
			if (ticker != null) ticker.tick(this, entity.getBlockPos(), entity.getBlockState(), entity);
		}
	}
	public void removeBlockEntity(BlockPos pos) { BlockEntity old = blockEntities.remove(key(pos)); if (old != null) old.setRemoved(); }

	/**
	 * Each colliding block counts as a full cube here, while the real Level uses each state's own
	 * collision shape.
	 */
	public List<AABB> getBlockCollisions(Entity entity, AABB box) {
		List<AABB> out = new ArrayList<>();
		int x0 = (int) Math.floor(box.minX), y0 = Math.max((int) Math.floor(box.minY), getMinY()), z0 = (int) Math.floor(box.minZ);
		int x1 = (int) Math.floor(box.maxX), y1 = Math.min((int) Math.floor(box.maxY), getMaxY()), z1 = (int) Math.floor(box.maxZ);
		if (blocks.isEmpty()) return out;
		for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
			BlockState state = blocks.get(key(new BlockPos(x, y, z)));
			if (state != null && state.blocksMotion()) {
				AABB cube = new AABB(x, y, z, x + 1, y + 1, z + 1);
				if (cube.intersects(box)) out.add(cube);
			}
		}
		return out;
	}
	public boolean noCollision(Entity entity, AABB box) { return getBlockCollisions(entity, box).isEmpty(); }

	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved()) return false;
		Entity present = entities.get(entity.getId());
		if (present != null && present != entity) return false;
		// A new entity has id 0 until a server level adds it; a multipart entity reserves one id per part after its own.
		if (entity.getId() == 0 && !isClientSide()) entity.setId(Entity.ENTITY_COUNTER.getAndAdd(1 + (entity.getParts() == null ? 0 : entity.getParts().length)) + 1);
		if (entity.level() != this) entity.setLevel(this);
		entities.put(entity.getId(), entity);
		if (entity.isMultipartEntity() && entity.getParts() != null) Collections.addAll(parts, entity.getParts());
		return true;
	}
	public void onEntityRemoved(Entity entity) {
		entities.remove(entity.getId(), entity);
		if (entity.getParts() != null) for (PartEntity<?> part : entity.getParts()) parts.remove(part);
	}
	public void onEntityIdChanged(Entity entity, int oldId) {
		if (entities.get(oldId) == entity) { entities.remove(oldId); entities.put(entity.getId(), entity); }
	}
	public Entity getEntity(int id) { return entities.get(id); }
	public Entity getEntity(UUID uuid) { for (Entity e : entities.values()) if (e.getUUID().equals(uuid)) return e; return null; }
	public Entity getEntityOrPart(int id) {
		Entity entity = entities.get(id);
		if (entity != null) return entity;
		for (PartEntity<?> part : parts) if (part.getId() == id) return part;
		return null;
	}
	public Collection<PartEntity<?>> getPartEntities() { return Collections.unmodifiableSet(parts); }
	public Collection<Entity> getAllEntities() { return List.copyOf(entities.values()); }
	public List<Player> players() { List<Player> out = new ArrayList<>(); for (Entity e : entities.values()) if (e instanceof Player p) out.add(p); return out; }
	public Player getPlayerByUUID(UUID uuid) { for (Player p : players()) if (p.getUUID().equals(uuid)) return p; return null; }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities.values()) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
		for (PartEntity<?> p : parts) if (p != except && p.getParent() != except && p.getBoundingBox().intersects(box) && filter.test(p)) out.add(p);
		return out;
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getEntities(null, box, type::isInstance)) if (filter.test(type.cast(e))) out.add(type.cast(e));
		return out;
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

	public void tickEntities() {
		for (Entity entity : List.copyOf(entities.values())) {
			if (entity.isRemoved() || entity.isPassenger()) continue;
			entity.tick();
			for (Entity passenger : entity.getPassengers()) if (!passenger.isRemoved()) { passenger.tick(); entity.positionRider(passenger); }
		}
	}

	/** The sounds and particles sent here, newest last (only the latest 64 are kept): no sound is played. */
	public final Deque<Object> effects = new ArrayDeque<>();
	public void record(Object effect) { if (effects.size() == 64) effects.removeFirst(); effects.addLast(effect); }
	public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { record(sound); }
}
