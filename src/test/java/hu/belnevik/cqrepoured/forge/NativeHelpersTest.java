/*
 * This package's helpers, on the paths the item tests leave (NativeMovement: none).
 */
package hu.belnevik.cqrepoured.forge;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import com.example.chocolatequest.registry.ModEntities;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.throwableitemprojectile.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

/**
 * Each test checks one helper's basic paths on mobs spawned at one fixed spot.
 */
class NativeHelpersTest {
	static final net.minecraft.server.level.ServerLevel L = TestGame.level();
	static final ItemStack S = new ItemStack(STONE);
	/**
	 * Every entity a test creates is added here and discarded after each test.
	 */
	final List<Entity> made = new ArrayList<>();

	Mob mob() {
		Mob m = ModEntities.CQ_ZOMBIE.get().create(L, EntitySpawnReason.MOB_SUMMONED);
		m.snapTo(300.5, 100, 0.5, 0, 0); L.addFreshEntity(m); made.add(m);
		return m;
	}

	@AfterEach
	void clean() { made.forEach(Entity::discard); }

	@Test
	void combat() {
		// The rider is dismounted before the attack, so the attack is made from the ground.
		Mob a = mob(), b = mob(); assertTrue(NativeCombat.ride(a, b, false) && a.isPassenger()); a.stopRiding();
		// After the attack `b` has exactly 18 health.
		assertTrue(NativeCombat.attack(a, b) && b.getHealth() == 18);
		assertTrue(NativeCombat.teleport(a, 305.5, 100, 0.5, false) && a.getX() == 305.5);
	}

	@Test
	void swing() {
		Mob m = mob();
		// A fresh mob reports 0 elapsed ticks and the main hand. After an offhand swing and three
		// ticks it reports 3 and the offhand.
		assertEquals(List.of(0, MAIN_HAND, true), List.of(NativeSwing.elapsedTicks(m), NativeSwing.hand(m), NativeSwing.swing(m, OFF_HAND)));
		TestGame.tick(3); assertEquals(List.of(3, OFF_HAND), List.of(NativeSwing.elapsedTicks(m), NativeSwing.hand(m)));
	}

	@Test
	void potions() {
		Mob m = mob();
		// A lingering potion item gives a lingering projectile, and any other stack, stone
		// included, gives a splash one.
		assertInstanceOf(ThrownLingeringPotion.class, NativePotions.create(m.level(), m, new ItemStack(LINGERING_POTION)));
		assertInstanceOf(ThrownSplashPotion.class, NativePotions.create(m.level(), m, S));
	}

	@Test
	void packItems() { assertEquals("item.hexxit26.backpack", NativePackItems.backpack().getDescriptionId()); }

	@Test
	void drops() {
		var e = NativeDrops.spawn(mob(), STONE); made.add(e);
		// The spawned drop must be the same object the level holds. The player variant with
		// `false` returns null here.
		assertTrue(L.getEntity(e.getId()) == e && NativeDrops.player(TestGame.MC.player, S, false) == null);
	}

	@Test
	void mobScale() {
		// Only the last scale applied counts, and applying 1 restores a scale of 1.
		Mob m = mob(); NativeMobScale.apply(m, 2); NativeMobScale.apply(m, 1.5F); assertEquals(1.5F, m.getScale());
		NativeMobScale.apply(m, 1); assertEquals(1, m.getScale());
	}

	@Test
	void entities() {
		Mob m = mob(); CompoundTag t = new CompoundTag();
		// A live mob saves its id. After `discard`, saving returns false and leaves the new tag
		// empty.
		assertTrue(NativeEntities.save(m, t) && t.getStringOr("id", "").equals("cqrepoured:cq_zombie")); m.discard();
		assertFalse(NativeEntities.save(m, t = new CompoundTag()) || !t.isEmpty());
		// An unknown or malformed id gives an empty Optional rather than throwing.
		assertTrue(NativeEntities.byString("cqrepoured:cq_zombie").get() == m.getType() && NativeEntities.byString("Bad Id").isEmpty());
	}

	@Test
	void cooldowns() {
		// The cooldown is set for the chest's item, so it is active for `CHEST` but not for
		// `STONE`.
		ItemCooldowns c = new ItemCooldowns(); NativeCooldowns.add(c, new ItemStack(CHEST), 5);
		assertTrue(NativeCooldowns.active(c, CHEST) && !NativeCooldowns.active(c, STONE));
	}

	@Test
	void useResults() {
		assertEquals(List.of(PASS, FAIL), List.of(NativeUseResults.pass(S), NativeUseResults.fail(S)));
		// `consume` keeps the very same stack object as the item the held stack turns into.
		assertSame(S, ((Success) NativeUseResults.consume(S)).heldItemTransformedTo());
	}

	@Test
	void damage() {
		var c = TestGame.MC.player;
		// Hurting the client-side player returns false.
		assertFalse(NativeDamage.hurt(c, c.damageSources().generic(), 4));
	}
}
