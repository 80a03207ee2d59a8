/* Old mobs, chests and spawners upgraded by CQStructureLoader. */
package com.example.chocolatequest.world.structure;

import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import com.example.chocolatequest.block.entity.SpawnerBlockEntity;
import com.example.chocolatequest.client.gui.SpawnerScreen;
import com.example.chocolatequest.entity.mob.CQZombieEntity;
import com.example.chocolatequest.inventory.SpawnerMenu;
import com.example.chocolatequest.registry.ModBlocks;
import com.example.chocolatequest.registry.ModItems;
import hu.belnevik.cqrepoured.forge.NativeBlockStorage;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Tests build old-format NBT by hand, run it through `CQStructureLoader`, and check the modern
 * entities, items and block entities that result.
 */
class CQStructureLoaderTest {
	final net.minecraft.server.level.ServerLevel W = TestGame.level();
	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty `loader.blocks`
	 * list.
	 */
	CQStructureLoader loader = new CQStructureLoader();

	/**
	 * `kv` alternates keys and values, and each value's class picks the tag type. For example
	 * `c("Count", (byte) 1)` makes a `ByteTag`. Any type not listed falls to the `Float` cast,
	 * which throws for anything other than a `Float`, and an odd-length `kv` runs past the array
	 * end.
	 */
	CompoundTag c(Object... kv) {
		var t = new CompoundTag();
		for (int i = 0; i < kv.length; i += 2) t.put((String) kv[i], switch (kv[i + 1]) {
			case Tag g -> g; case String s -> StringTag.valueOf(s); case Byte b -> ByteTag.valueOf(b);
			case Short s -> ShortTag.valueOf(s); case Integer n -> IntTag.valueOf(n); default -> FloatTag.valueOf((Float) kv[i + 1]);
		});
		return t;
	}

	ListTag l(Tag... e) {
		return new ListTag(List.of(e));
	}

	/**
	 * Builds an item in the old layout: a byte `Count` and a short `Damage` that holds the wear.
	 */
	CompoundTag item(String id, int wear) {
		return c("id", "cqrepoured:" + id, "Count", (byte) 1, "Damage", (short) wear);
	}

	/** Old mob: max health 40, a worn old-id helmet. */
	CompoundTag mob(String id, CompoundTag hand) {
		// The old `ArmorItems` order runs feet, legs, chest, head, so the helmet is listed last.
		// `HandItems` holds the main hand first, then an empty offhand.
		return c("id", id, "Attributes", l(c("Name", "generic.maxHealth", "Base", 40f)),
				"HandItems", l(hand, c()), "ArmorItems", l(c(), c(), c(), item("helmet_heavy_iron", 3)));
	}

	Entity load(String id, CompoundTag hand) {
		var t = mob(id, hand);
		// The tag is rewritten in place before vanilla loading sees it. Without this step the old
		// ids and layout would not load as the current types.
		loader.replaceDummyRecursive(t, null);
		return EntityType.loadEntityRecursive(t, W, new EntitySpawnRequest(EntitySpawnReason.LOAD, false), e -> e);
	}

	void assertItem(String id, int wear, ItemStack s) {
		// The item's string form must equal the namespaced id, so a renamed item fails here.
		assertEquals("cqrepoured:" + id, s.getItem().toString());
		assertEquals(wear, s.getDamageValue());
	}

	@Test
	void oldMobsUpgrade() {
		var z = assertInstanceOf(CQZombieEntity.class, load("cqrepoured:zombie", item("dagger_iron", 2)));
		assertEquals(40, z.getMaxHealth());
		assertItem("dagger_iron", 2, z.getMainHandItem());
		// The old `helmet_heavy_iron` id becomes `heavy_iron_helmet` and keeps its wear of 3, now
		// in the head slot.
		assertItem("heavy_iron_helmet", 3, z.getItemBySlot(EquipmentSlot.HEAD));
		// Old vanilla illager ids are renamed as well: `vindication_illager` becomes `vindicator`,
		// and `evocation_illager` becomes `evoker`.
		for (var p : new String[][] {{"vindication_illager", "vindicator"}, {"evocation_illager", "evoker"}})
			assertEquals(p[1], EntityType.getKey(load("minecraft:" + p[0], c()).getType()).getPath());
	}

	@Test
	void placedOldChestAndSpawnerLoad() {
		var pos = new BlockPos(500, 200, 500);
		var box = new AABB(pos).inflate(4);
		var state = ModBlocks.SPAWNER.get().defaultBlockState();
		// A soul bottle in slot 4 carries a whole old mob, with a ninja dagger worn to 9, in
		// `EntityIn`.
		var bottle = c("id", "cqrepoured:soul_bottle", "Count", (byte) 1, "Slot", (byte) 4,
				"tag", c("EntityIn", mob("cqrepoured:zombie", item("dagger_ninja", 9))));
		// The spawner's data nests its items under `inventory`, and `SpawnCount` is 3.
		loader.blocks.add(new CQStructureLoader.BlockInfo(state, c("inventory", c("Items", l(bottle)), "SpawnCount", 3), BlockPos.ZERO));
		loader.blocks.add(new CQStructureLoader.BlockInfo(Blocks.CHEST.defaultBlockState(), c("Items", l(c("id", "minecraft:copper_ingot", "Count", (byte) 7, "Slot", (byte) 5))), BlockPos.ZERO.above()));
		// The box spans y 200 to 201, so it takes in both the spawner and the chest above it.
		loader.placeInWorld(W, pos, new BoundingBox(500, 200, 500, 500, 201, 500), Rotation.NONE, false);
		try {
			assertEquals(7, ((Container) W.getBlockEntity(pos.above())).getItem(5).getCount());
			var s = assertInstanceOf(SpawnerBlockEntity.class, W.getBlockEntity(pos));
			var b = s.getInventory().getStackInSlot(4);
			// `SpawnCount` 3 is carried over as the bottle's stack count, which is why three mobs
			// come out below.
			assertEquals(3, b.getCount());
			// The block entity is saved with full metadata and loaded into a fresh one, so the
			// bottle must survive a chunk save unchanged.
			var r = (SpawnerBlockEntity) s.getType().create(pos, state);
			NativeBlockStorage.load(r, s.saveWithFullMetadata(W.registryAccess()), W.registryAccess());
			assertTrue(ItemStack.matches(b, r.getInventory().getStackInSlot(4)));
			// Releasing the spawner turns each bottle in the stack into a mob with the upgraded
			// data and leaves air in place of the block.
			s.turnBackIntoEntity();
			var mobs = W.getEntitiesOfClass(LivingEntity.class, box);
			assertEquals(3, mobs.size());
			for (var m : mobs) {
				assertInstanceOf(CQZombieEntity.class, m);
				assertEquals(40, m.getMaxHealth());
				assertItem("dagger_ninja", 9, m.getMainHandItem());
			}
			assertTrue(W.getBlockState(pos).isAir());
		} finally {
			// Cleanup runs even after a failed assertion, so a later test does not find stray mobs
			// or blocks at this spot.
			W.getEntitiesOfClass(LivingEntity.class, box).forEach(Entity::discard);
			W.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
			W.setBlockAndUpdate(pos.above(), Blocks.AIR.defaultBlockState());
		}
	}

	@Test
	void spawnerReleasesMobsWhenPlayerComesNear() {
		var p = TestGame.player();
		var home = p.position();
		var pos = BlockPos.containing(home).offset(30, 0, 0);
		var box = new AABB(pos).inflate(4);
		var bottle = c("id", "cqrepoured:soul_bottle", "Count", (byte) 1, "tag", c("EntityIn", mob("cqrepoured:zombie", c())));
		loader.blocks.add(new CQStructureLoader.BlockInfo(ModBlocks.SPAWNER.get().defaultBlockState(), c("inventory", c("Items", l(bottle))), BlockPos.ZERO));
		loader.placeInWorld(W, pos, new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX(), pos.getY(), pos.getZ()), Rotation.NONE, false);
		try {
			// At 30 blocks the default range does not reach the player, so the spawner stays.
			TestGame.tick(3);
			assertInstanceOf(SpawnerBlockEntity.class, W.getBlockEntity(pos));
			p.teleportTo(W, pos.getX() + 2, pos.getY(), pos.getZ(), Set.of(), 0, 0, false);
			// Creative and spectator players close by must not trigger the release.
			for (var mode : new GameType[] {GameType.CREATIVE, GameType.SPECTATOR}) {
				p.setGameMode(mode);
				TestGame.tick(3);
				assertInstanceOf(SpawnerBlockEntity.class, W.getBlockEntity(pos));
			}
			p.setGameMode(GameType.SURVIVAL);
			TestGame.tick(3);
			assertTrue(W.getBlockState(pos).isAir());
			// The bottle held one mob, so exactly one zombie is removed before the next case.
			W.getEntitiesOfClass(CQZombieEntity.class, box).removeFirst().discard();
			// Old data in a saved chunk: the "Items" layout, an old mob id and its own range.
			W.setBlockAndUpdate(pos, ModBlocks.SPAWNER.get().defaultBlockState());
			// Loading the old top-level `Items` layout with its own `ActivationRange` of 25 means
			// a player 20 blocks away now triggers the release, while the 30-block case above did
			// not.
			NativeBlockStorage.load(W.getBlockEntity(pos), c("Items", l(bottle), "ActivationRange", 25), W.registryAccess());
			p.teleportTo(W, pos.getX() + 20, pos.getY(), pos.getZ(), Set.of(), 0, 0, false);
			TestGame.tick(3);
			assertTrue(W.getBlockState(pos).isAir());
			assertEquals(1, W.getEntitiesOfClass(CQZombieEntity.class, box).size());
		} finally {
			p.teleportTo(W, home.x, home.y, home.z, Set.of(), 0, 0, false);
			W.getEntitiesOfClass(LivingEntity.class, box).forEach(Entity::discard);
			W.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
		}
	}

	@Test
	void creativePlayerOpensSpawnerMenuOnItsBottles() {
		var p = TestGame.player();
		var home = p.position();
		var pos = BlockPos.containing(home).offset(0, 0, 30);
		try {
			p.setGameMode(GameType.CREATIVE);
			p.teleportTo(W, pos.getX() + 2, pos.getY(), pos.getZ(), Set.of(), 0, 0, false);
			W.setBlockAndUpdate(pos, ModBlocks.SPAWNER.get().defaultBlockState());
			((SpawnerBlockEntity) W.getBlockEntity(pos)).getInventory().setStackInSlot(0, new ItemStack(ModItems.SOUL_BOTTLE.get()));
			TestGame.tick(3);
			W.getBlockState(pos).useWithoutItem(W, p, new BlockHitResult(Vec3.ZERO, pos));
			TestGame.tick(2);
			var menu = assertInstanceOf(SpawnerMenu.class, p.containerMenu);
			assertEquals(ModItems.SOUL_BOTTLE.get(), menu.getSlot(0).getItem().getItem());
			assertInstanceOf(SpawnerScreen.class, TestGame.MC.gui.screen());
		} finally {
			TestGame.MC.player.closeContainer();
			W.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
			TestGame.tick(2);
			p.setGameMode(GameType.SURVIVAL);
			p.teleportTo(W, home.x, home.y, home.z, Set.of(), 0, 0, false);
		}
	}
}
