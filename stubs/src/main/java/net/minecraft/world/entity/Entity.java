// Stand-in for net.minecraft.world.entity.Entity: id, position, motion with block collision, rotation, flags, riding, removal, and save/load through ValueOutput/ValueInput.
package net.minecraft.world.entity;

import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.atomic.*;
import dev.gkissel.forgeweave.forge.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.entity.*;

public abstract class Entity {
	public static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	private int id;
	private final EntityType<?> type;
	private Level level;
	protected UUID uuid = UUID.randomUUID();
	public final RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	public double xo, yo, zo;
	private AABB bb;
	private EntityDimensions dimensions;
	public boolean horizontalCollision, verticalCollision;
	public boolean syncVelocity;
	public double fallDistance;
	protected boolean onGround;
	private boolean shiftKeyDown, sprinting, noGravity;
	public int tickCount;
	private RemovalReason removalReason;
	private Component customName;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		setPos(0, 0, 0);
	}

	/**
	 * The id stays 0 until setId is called; Minecraft's Entity instead takes a fresh value from
	 * ENTITY_COUNTER when it is built.
	 */
	public int getId() { return id; }
	/**
	 * Also reports the old id to the level, which Minecraft's setId does not do.
	 */
	public void setId(int id) { int old = this.id; this.id = id; if (level != null && old != id) level.onEntityIdChanged(this, old); }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public DamageSources damageSources() { return level.damageSources(); }
	public UUID getUUID() { return uuid; }
	public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
	public boolean is(Entity other) { return this == other; }
	public boolean isMultipartEntity() { return false; }
	public PartEntity<?>[] getParts() { return null; }
	public void reviveCaps() {}
	public void invalidateCaps() {}

	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public double getEyeY() { return position.y + dimensions.eyeHeight(); }
	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.makeBoundingBox(x, y, z); }
	public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
	public void snapTo(double x, double y, double z) { setPos(x, y, z); xo = x; yo = y; zo = z; }
	public void snapTo(double x, double y, double z, float yRot, float xRot) { snapTo(x, y, z); setYRot(yRot); setXRot(xRot); yRotO = yRot; xRotO = xRot; }
	public AABB getBoundingBox() { return bb; }
	public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
	public void refreshDimensions() { dimensions = getDimensions(Pose.STANDING); bb = dimensions.makeBoundingBox(position); }
	public float getBbWidth() { return dimensions.width(); }
	public float getBbHeight() { return dimensions.height(); }
	public float getEyeHeight() { return dimensions.eyeHeight(); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot)); }
	public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }

	/**
	 * Clips the motion against block boxes along Y, then X, then Z, with no step-up, entity
	 * collisions or block friction, unlike Minecraft's move, which also takes a MoverType.
	 */
	public void move(Vec3 delta) {
		AABB box = bb;
		List<AABB> blocks = level == null ? List.of() : level.getBlockCollisions(this, box.expandTowards(delta));
		double dy = delta.y, dx = delta.x, dz = delta.z;
		for (AABB c : blocks) dy = clip(1, c, box, dy);
		box = box.move(0, dy, 0);
		for (AABB c : blocks) dx = clip(0, c, box, dx);
		box = box.move(dx, 0, 0);
		for (AABB c : blocks) dz = clip(2, c, box, dz);
		horizontalCollision = dx != delta.x || dz != delta.z;
		verticalCollision = dy != delta.y;
		onGround = verticalCollision && delta.y < 0;
		setPos(position.x + dx, position.y + dy, position.z + dz);
		if (onGround) fallDistance = 0; else if (dy < 0) fallDistance -= dy;
		deltaMovement = new Vec3(dx != delta.x ? 0 : deltaMovement.x, dy != delta.y ? 0 : deltaMovement.y, dz != delta.z ? 0 : deltaMovement.z);
	}
	private static double lo(AABB b, int axis) { return axis == 0 ? b.minX : axis == 1 ? b.minY : b.minZ; }
	private static double hi(AABB b, int axis) { return axis == 0 ? b.maxX : axis == 1 ? b.maxY : b.maxZ; }
	private static double clip(int axis, AABB c, AABB box, double d) {
		for (int o = 0; o < 3; o++) if (o != axis && (hi(c, o) <= lo(box, o) + 1.0E-7 || lo(c, o) >= hi(box, o) - 1.0E-7)) return d;
		if (d > 0 && lo(c, axis) >= hi(box, axis) - 1.0E-7) return Math.min(d, lo(c, axis) - hi(box, axis));
		if (d < 0 && hi(c, axis) <= lo(box, axis) + 1.0E-7) return Math.max(d, hi(c, axis) - lo(box, axis));
		return d;
	}

	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	/**
	 * Always false in this stub; Minecraft's Entity reports the invisibility flag that
	 * setInvisible sets.
	 */
	public boolean isInvisible() { return false; }
	public boolean isPickable() { return false; }
	public boolean isSpectator() { return false; }
	public boolean fireImmune() { return type.fireImmune(); }

	public Component getName() { return customName != null ? customName : type.getDescription(); }
	public Component getDisplayName() { return getName(); }
	public void setCustomName(Component name) { customName = name; }

	public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);
	/**
	 * No per-entity Invulnerable flag is checked, unlike Minecraft, so only removal, and fire
	 * immunity against fire damage, make this true.
	 */
	public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		return isRemoved() || source.is(DamageTypeTags.IS_FIRE) && fireImmune();
	}

	public boolean isAlive() { return !isRemoved(); }
	public boolean isRemoved() { return removalReason != null; }
	public void remove(RemovalReason reason) { setRemoved(reason); }
	public void discard() { remove(RemovalReason.DISCARDED); }
	public void setRemoved(RemovalReason reason) {
		if (removalReason == null) removalReason = reason;
		stopRiding();
		for (Entity p : List.copyOf(passengers)) p.stopRiding();
		if (level != null) level.onEntityRemoved(this);
		invalidateCaps();
	}

	/**
	 * force and sendEvent are ignored, and no canAddPassenger or deeper cycle check is made; only
	 * riding itself, the current vehicle or its own rider is refused.
	 */
	public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) {
		if (vehicle == this || vehicle == this.vehicle || vehicle.vehicle == this) return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.positionRider(this);
		return true;
	}
	public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
	public boolean isPassenger() { return vehicle != null; }
	public List<Entity> getPassengers() { return List.copyOf(passengers); }
	public void positionRider(Entity passenger) { passenger.setPos(getX(), getY() + getBbHeight(), getZ()); }

	/**
	 * Only records the sound on the level; volume and pitch are ignored and nothing is played.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) { level.record(sound); }
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
		item.setPickUpDelay(10);
		level.addFreshEntity(item);
		return item;
	}

	public void tick() {
		tickCount++;
		xo = getX(); yo = getY(); zo = getZ(); yRotO = yRot; xRotO = xRot;
		if (level != null && getY() < level.getMinY() - 64) discard();
	}

	public boolean save(ValueOutput output) {
		if (isPassenger() || !type.canSerialize() || removalReason != null) return false;
		output.putString("id", EntityType.getKey(type).toString());
		saveWithoutId(output);
		return true;
	}
	public void saveWithoutId(ValueOutput output) {
		ValueOutput.TypedOutputList<Double> pos = output.list("Pos", Codec.DOUBLE), motion = output.list("Motion", Codec.DOUBLE);
		pos.add(getX()); pos.add(getY()); pos.add(getZ());
		motion.add(deltaMovement.x); motion.add(deltaMovement.y); motion.add(deltaMovement.z);
		ValueOutput.TypedOutputList<Float> rotation = output.list("Rotation", Codec.FLOAT);
		rotation.add(yRot); rotation.add(xRot);
		output.putDouble("fall_distance", fallDistance);
		output.putBoolean("OnGround", onGround);
		long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
		output.putIntArray("UUID", new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
		// Saves only the name's plain text, so styling is lost and load gets it back as a literal;
		// Minecraft stores the full component.
		if (customName != null) output.putString("CustomName", customName.getString());
		output.putBoolean("NoGravity", noGravity);
		output.putBoolean("ShiftKeyDown", shiftKeyDown);
		EntityData.beforeSave(this);
		if (persistentData != null && !persistentData.isEmpty()) output.store("ForgeData", CompoundTag.CODEC, persistentData);
		addAdditionalSaveData(output);
	}
	public void load(ValueInput input) {
		List<Double> pos = input.listOrEmpty("Pos", Codec.DOUBLE).stream().toList(), motion = input.listOrEmpty("Motion", Codec.DOUBLE).stream().toList();
		if (pos.size() == 3) snapTo(pos.get(0), pos.get(1), pos.get(2));
		if (motion.size() == 3) setDeltaMovement(motion.get(0), motion.get(1), motion.get(2));
		List<Float> rotation = input.listOrEmpty("Rotation", Codec.FLOAT).stream().toList();
		if (rotation.size() == 2) { setYRot(rotation.get(0)); setXRot(rotation.get(1)); yRotO = yRot; xRotO = xRot; }
		fallDistance = input.getDoubleOr("fall_distance", 0.0);
		onGround = input.getBooleanOr("OnGround", false);
		input.getIntArray("UUID").filter(a -> a.length == 4).ifPresent(a -> uuid = new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL));
		customName = input.getString("CustomName").map(s -> (Component) Component.literal(s)).orElse(null);
		noGravity = input.getBooleanOr("NoGravity", false);
		shiftKeyDown = input.getBooleanOr("ShiftKeyDown", false);
		persistentData = input.read("ForgeData", CompoundTag.CODEC).orElse(null);
		readAdditionalSaveData(input);
		EntityData.afterLoad(this);
	}
	protected abstract void readAdditionalSaveData(ValueInput input);
	protected abstract void addAdditionalSaveData(ValueOutput output);

	public CompoundTag saveWithoutId(CompoundTag tag) {
		TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, level == null ? null : registryAccess());
		saveWithoutId(output);
		return tag.merge(output.buildResult());
	}
	public void load(CompoundTag tag) { load(TagValueInput.create(ProblemReporter.DISCARDING, level == null ? null : registryAccess(), tag)); }

	@Override public String toString() { return getClass().getSimpleName() + "[" + EntityType.getKey(type) + ", id=" + id + ", " + position + "]"; }

	public enum RemovalReason { KILLED, DISCARDED }
}
