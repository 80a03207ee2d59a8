/*
 * The mod's event subscribers (attributes, slime armour, cloud boots) in the game.
 */
package com.example.chocolatequest.event;

import static com.example.chocolatequest.registry.ModItems.*;
import static net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import com.example.chocolatequest.entity.HealingSlimeEntity;
import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EventsTest {
	/**
	 * JUnit makes a new instance for each test, so these fields read the shared players at the
	 * start of each test.
	 */
	net.minecraft.server.level.ServerPlayer p = TestGame.player();
	net.minecraft.client.player.LocalPlayer c = TestGame.MC.player;

	@Test
	void entityTypes() {
		int n = 0;
		// Every type in the mod's namespace must create an entity of that same type. Living ones
		// need default attributes and must start at full health. There must be 61 types in all.
		for (var id : ENTITY_TYPE.keySet()) if (id.getNamespace().equals("cqrepoured")) {
			EntityType<?> t = ENTITY_TYPE.getValue(id);
			Entity e = t.create(p.level(), EntitySpawnReason.MOB_SUMMONED);
			assertSame(t, e.getType());
			if (e instanceof LivingEntity l) assertTrue(DefaultAttributes.hasSupplier(t) && l.getHealth() == l.getMaxHealth(), id::toString);
			n++;
		}
		assertEquals(61, n);
	}

	/**
	 * The server player takes n generic damage, and the healing slimes within 4 blocks are
	 * returned.
	 */
	List<HealingSlimeEntity> hurt(float n) {
		p.hurtServer(p.level(), p.damageSources().generic(), n);
		return p.level().getEntitiesOfClass(HealingSlimeEntity.class, p.getBoundingBox().inflate(4));
	}

	@Test
	void slimeArmour() {
		p.setItemSlot(CHEST, new ItemStack(SLIME_CHESTPLATE.get())); p.setItemSlot(LEGS, new ItemStack(SLIME_LEGGINGS.get()));
		// Three pieces of the set spawn nothing. With the helmet added, a 2-damage hit spawns
		// exactly one slime. On each horizontal axis its offset from the player lies in [-1.5, 0)
		// or [1.5, 3).
		p.setItemSlot(FEET, new ItemStack(SLIME_BOOTS.get())); assertTrue(hurt(1).isEmpty());
		p.setItemSlot(HEAD, new ItemStack(SLIME_HELMET.get())); var s = hurt(2); assertEquals(1, s.size());
		for (double d : new double[] {s.get(0).getX() - p.getX(), s.get(0).getZ() - p.getZ()}) assertTrue(d >= -1.5 && d < 0 || d >= 1.5 && d < 3);
		// All four pieces share the cooldown, which reads 0.5 at partial tick 200.
		for (var i : List.of(SLIME_HELMET, SLIME_CHESTPLATE, SLIME_LEGGINGS, SLIME_BOOTS)) assertEquals(0.5F, p.getCooldowns().getCooldownPercent(new ItemStack(i.get()), 200));
		// A hit during that cooldown spawns no new slime, so the list is unchanged.
		assertEquals(s, hurt(3));
		// Cleanup: the slime goes, the armour is cleared, health is restored and the damage
		// cooldown is reset for later tests.
		s.get(0).discard(); p.getInventory().clearContent(); p.setHealth(p.getMaxHealth()); p.damageCooldownTime = 0;
	}

	Vec3 air(Input k, double x, double y, double z) {
		// Before one tick, the client player is set airborne, facing yaw 0, with the given keys
		// and velocity. Its velocity after the tick is returned.
		c.input.keyPresses = k; c.setOnGround(false); c.setYRot(0); c.setDeltaMovement(x, y, z); TestGame.tick(1);
		return c.getDeltaMovement();
	}

	/**
	 * Horizontal speed is rounded to 6 decimals so that exact list equality can hold.
	 */
	static double flat(Vec3 v) { return Math.round(Math.hypot(v.x, v.z) * 1e6) / 1e6; }

	@Test
	void cloudBoots() {
		Input fwd = new Input(true, false, false, false, false, false, false);
		p.setItemSlot(FEET, new ItemStack(CLOUD_BOOTS.get())); TestGame.tick(1); Vec3 v = air(fwd, 0, -2, 0);
		// With the boots on, a fall at -2 ends the tick at -0.9, and pressing forward adds a
		// horizontal speed of 0.0252.
		assertEquals(List.of(-0.9, 0.0252), List.of(v.y, flat(v)));
		// From 0.5, pressing forward leaves 0.28. With the last input flag also set, it leaves
		// 0.38.
		assertEquals(List.of(0.28, 0.38), List.of(flat(air(fwd, 0.5, 0, 0)), flat(air(new Input(true, false, false, false, false, false, true), 0.5, 0, 0))));
		// With no keys, horizontal speed is scaled by 0.8 (0.5 to 0.4, 0.25 to 0.2) and y stays at
		// -0.1.
		assertEquals(new Vec3(0.4, -0.1, 0.2), air(Input.EMPTY, 0.5, -0.1, 0.25)); p.setItemSlot(FEET, ItemStack.EMPTY);
		c.setDeltaMovement(Vec3.ZERO); c.setOnGround(true); TestGame.tick(1);
	}
}
