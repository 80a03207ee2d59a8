/*
 * The mod's registered items through the game's own calls; the player works at x 300.
 */
package com.example.chocolatequest.item;

import static net.minecraft.ChatFormatting.*;
import static net.minecraft.network.chat.Component.translatable;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.sounds.SoundEvents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import com.example.chocolatequest.registry.ModEntities;
import hu.belnevik.cqrepoured.forge.NativeMovement;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;

class ItemsTest {
	/**
	 * Each test runs with the player at x 300.5. back() then discards every non-player entity
	 * within 50 blocks of x 300, resets the player's state and returns it home.
	 */
	static final ServerLevel L = TestGame.level();
	ServerPlayer p = TestGame.player();
	/**
	 * Captured as the instance is built, before go() runs, so this is where the player stood at
	 * the start of the test.
	 */
	Vec3 home = p.position();

	static ItemStack st(String id) { return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("cqrepoured:" + id))); }

	static Mob mob(double x, double z) {
		Mob m = ModEntities.CQ_ZOMBIE.get().create(L, EntitySpawnReason.MOB_SUMMONED); m.snapTo(x, 100, z, 0, 0); L.addFreshEntity(m);
		return m;
	}

	InteractionResult use(ItemStack s) {
		p.setItemSlot(MAINHAND, s);
		// The item is used through the server game mode, as the use-item packet handler would use
		// it.
		return p.gameMode.useItem(p, L, s, InteractionHand.MAIN_HAND);
	}

	float cd(ItemStack s, float at) { return p.getCooldowns().getCooldownPercent(s, at); }

	@BeforeEach
	void go() { NativeMovement.teleport(p, L, 300.5, 100, 0.5, 0, 0); }

	@AfterEach
	void back() {
		L.getAllEntities().stream().filter(e -> Math.abs(e.getX() - 300) < 50 && !(e instanceof Player)).forEach(Entity::discard);
		// The assignment clears the collision flag and passes false to the sneak flag in one step.
		p.getInventory().clearContent(); p.removeEffect(INVISIBILITY); p.setShiftKeyDown(p.horizontalCollision = false);
		p.setLastClientInput(Input.EMPTY); p.setDeltaMovement(Vec3.ZERO);
		NativeMovement.teleport(p, L, home.x, home.y, home.z, 0, 0); TestGame.tick(1);
	}

	static float hit(String id, LivingEntity t, LivingEntity a) {
		// The item's hurtEnemy is called directly, with `a` as the attacker, and the damage dealt
		// from 20 health is returned.
		ItemStack s = st(id); t.setHealth(20); t.damageCooldownTime = 0; s.getItem().hurtEnemy(s, t, a);
		return 20 - t.getHealth();
	}

	/** The player's attack as the attack packet delivers it, on a target out of its damage cooldown. */
	float attack(String id, LivingEntity t) {
		// One tick after equipping lets the held item's attribute modifiers apply before the
		// attack.
		p.setItemSlot(MAINHAND, st(id)); TestGame.tick(1); t.setHealth(20); t.damageCooldownTime = 0; p.attack(t);
		return 20 - t.getHealth();
	}

	@Test
	void swords() {
		// t and a stand 2 and 1 blocks east of the player, and far stands 10 blocks east.
		Mob t = mob(302.5, 0.5), a = mob(301.5, 0.5), far = mob(310.5, 0.5);
		Vec3 own = p.getDeltaMovement(), push = new Vec3(1.8, 0.4, 0); ItemStack s = st("sword_wind");
		L.effects.clear(); assertTrue(use(s).consumesAction());
		assertEquals(List.of(CLOUD, WIND_CHARGE_BURST.value()), List.copyOf(L.effects));
		// The two near mobs are pushed by (1.8, 0.4, 0), the far one not at all, and the player's
		// own motion is unchanged. The sword loses 1 durability, and its cooldown reads 0.5 at 50.
		assertEquals(List.of(push, push, Vec3.ZERO, own, 1, 0.5F), List.of(t.getDeltaMovement(), a.getDeltaMovement(), far.getDeltaMovement(), p.getDeltaMovement(), s.getDamageValue(), cd(s, 50)));
		p.setItemSlot(MAINHAND, st("sword_walker")); TestGame.tick(1);
		// Walker: attack damage 8, attack speed 1.6 (rounded ×10 gives 16), and 2048 durability.
		assertEquals(List.of(8.0, 16L, 2048), List.of(p.getAttributeValue(ATTACK_DAMAGE), Math.round(p.getAttributeValue(ATTACK_SPEED) * 10), p.getMainHandItem().getMaxDamage()));
		// n counts every tick the level has moved forward, so a later loop can bring time back to
		// a multiple of 24000, the length of a day.
		int n = 4; // the four attacks each tick once
		for (; L.isBrightOutside(); n++) L.tickTime();
		// By day, moonlight deals 10 and sunshine 7. At night the two values swap. Through
		// hurtEnemy alone, the two swords deal 3 in total.
		assertEquals(List.of(10F, 7F), List.of(attack("sword_moonlight", t), attack("sword_sunshine", t)));
		for (; L.isDarkOutside(); n++) L.tickTime();
		assertEquals(List.of(10F, 7F), List.of(attack("sword_sunshine", t), attack("sword_moonlight", t)));
		assertEquals(3, hit("sword_sunshine", t, a) + hit("sword_moonlight", t, a));
		for (; n % 24000 != 0; n++) L.tickTime();
		for (String k : "spider walker turtle".split(" ")) hit("sword_" + k, t, a);
		// The spider sword gives poison at amplifier 1 and the walker sword gives wither to the
		// target. The turtle sword gives resistance to the attacker only.
		assertTrue(t.getEffect(POISON).getAmplifier() == 1 && t.hasEffect(WITHER) && a.hasEffect(RESISTANCE) && !t.hasEffect(RESISTANCE));
	}

	@Test
	void bubbleRifle() {
		// After 99 ticks of use the rifle is still in use. At tick 100 it stops and cannot be used
		// again. The second rifle, released at 40, has a cooldown of 0.5 at 80, and the two lose 2
		// durability between them.
		ItemStack s = st("bubble_rifle"), r = st("bubble_rifle"); use(s); TestGame.tick(99); assertTrue(p.isUsingItem());
		TestGame.tick(1); assertFalse(p.isUsingItem() || use(s).consumesAction()); r.getItem().releaseUsing(r, L, p, 40);
		assertEquals(List.of(0.5F, 2), List.of(cd(r, 80), s.getDamageValue() + r.getDamageValue()));
	}

	static void tip(String id, Object want) {
		// Only the item and the line collector are passed, with null context, flag and display
		// arguments.
		List<Object> c = new ArrayList<>(); ItemStack s = st(id); s.getItem().appendHoverText(s, null, null, c::add, null);
		assertEquals(List.of(want), c);
	}

	@Test
	void tooltips() {
		for (String s : "moonlight sunshine spider turtle walker wind".split(" ")) tip("sword_" + s, translatable("item.cqrepoured.sword_" + s + ".desc").withStyle(GRAY));
		tip("cannon_ball", translatable("item.cqrepoured.tooltip.bullet_damage", 5.0).withStyle(BLUE));
		tip("mob_to_spawner_tool", translatable("item.cqrepoured.mob_to_spawner_tool.tooltip").withStyle(BLUE));
		assertEquals(1, st("mob_to_spawner_tool").getMaxStackSize());
		// The array holds pairs: an item id, then the suffix of its legacy tooltip key. There are
		// six pairs.
		String[] l = "bone_monking bone_monking dummy_shield dummy_shield spiked_glove gloves king_crown crown helmet_dragon dragon_helmet dagger_ninja ninja".split(" ");
		for (int i = 0; i < 12; i += 2) tip(l[i], translatable("tooltip.cqrepoured.legacy_" + l[i + 1]));
	}

	@Test
	void ninjaDagger() {
		// Not sneaking, the dagger passes. Sneaking, it fails with stone at the target spot, at y
		// 318, and at x 90000.
		ItemStack s = st("dagger_ninja"); BlockPos wall = new BlockPos(300, 101, 4); assertEquals(InteractionResult.PASS, use(s));
		p.setShiftKeyDown(true); L.setBlockAndUpdate(wall, Blocks.STONE.defaultBlockState());
		assertEquals(InteractionResult.FAIL, use(s)); L.setBlockAndUpdate(wall, Blocks.AIR.defaultBlockState());
		NativeMovement.teleport(p, L, 300.5, 318, 0.5, 0, 0); assertEquals(InteractionResult.FAIL, use(s));
		p.setPos(90000.5, 100, 0.5); assertEquals(InteractionResult.FAIL, use(s)); go();
		// From the start spot it succeeds: portal particles and the teleport sound, a landing at
		// (300.5, 101, 4.5), invisibility for 40 ticks, 1 durability lost, and a cooldown of 0.5
		// at 15.
		L.effects.clear(); assertTrue(use(s).consumesAction());
		assertEquals(List.of(PORTAL, ENDERMAN_TELEPORT), List.copyOf(L.effects));
		assertEquals(List.of(new Vec3(300.5, 101, 4.5), 40, 1, 0.5F), List.of(p.position(), p.getEffect(INVISIBILITY).getDuration(), s.getDamageValue(), cd(s, 15)));
	}

	@Test
	void daggerBackstab() {
		// A first hit comes from z -1.5. A second comes from z 2.5 while the target's damage
		// cooldown is 15. Together they leave 16 health, and the cooldown stays at 15.
		Mob t = mob(300.5, 0.5), a = mob(300.5, -1.5); ItemStack d = st("dagger_iron"); t.hurtServer(L, L.damageSources().generic(), 1);
		d.getItem().hurtEnemy(d, t, a); a.snapTo(300.5, 100, 2.5, 0, 0); t.damageCooldownTime = 15; d.getItem().hurtEnemy(d, t, a);
		assertEquals(List.of(16F, 15), List.of(t.getHealth(), t.damageCooldownTime));
	}

	double[] attrs(ItemStack head) {
		// One tick after equipping applies the head item's modifiers. The returned array holds
		// armour, toughness, max health and attack damage.
		p.setItemSlot(HEAD, head); TestGame.tick(1);
		return new double[] {p.getAttributeValue(ARMOR), p.getAttributeValue(ARMOR_TOUGHNESS), p.getMaxHealth(), p.getAttributeValue(ATTACK_DAMAGE)};
	}

	@Test
	void helmets() {
		ItemStack c = st("king_crown"), d = st("helmet_dragon");
		p.setItemSlot(MAINHAND, st("sword_walker"));
		assertEquals(List.of(110, 957), List.of(c.getMaxDamage(), d.getMaxDamage())); double[] b = attrs(ItemStack.EMPTY);
		// The crown adds 4 armour and 0.5 toughness. Equipped as a separate stack with 1 damage,
		// the dragon helmet adds 4 armour, 1 toughness and 10 max health, and doubles attack
		// damage. Taking it off restores the base values.
		assertArrayEquals(new double[] {b[0] + 4, b[1] + 0.5, b[2], b[3]}, attrs(c)); attrs(d); (d = d.copy()).setDamageValue(1);
		assertArrayEquals(new double[] {b[0] + 4, b[1] + 1, b[2] + 10, b[3] * 2}, attrs(d));
		assertArrayEquals(b, attrs(ItemStack.EMPTY));
	}

	@Test
	void enchantments() {
		ItemStack c = st("king_crown"), w = st("sword_wind"), stone = new ItemStack(Items.STONE);
		// Vanilla: in the primary set. Mod items: unsupported, so not primary.
		var e = new Enchantment(null, Enchantment.definition(HolderSet.empty(), HolderSet.direct(c.typeHolder(), w.typeHolder(), stone.typeHolder()), 1, 1, 1));
		assertFalse(e.isPrimaryItem(c) || e.isPrimaryItem(w) || !e.isPrimaryItem(stone));
		// At the table: sharpness on moonlight, looting on wind, unbreaking on the iron dagger and
		// protection on the slime chestplate are allowed, but protection on walker is not.
		assertEquals(List.of(true, true, true, true, false), List.of(table("sword_moonlight", Enchantments.SHARPNESS), table("sword_wind", Enchantments.LOOTING),
				table("dagger_iron", Enchantments.UNBREAKING), table("slime_chestplate", Enchantments.PROTECTION), table("sword_walker", Enchantments.PROTECTION)));
	}

	static boolean table(String id, ResourceKey<Enchantment> e) {
		ItemStack s = st(id); return s.getItem().canApplyAtEnchantingTable(s, L.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(e));
	}

	double climb(boolean forward, boolean sneak) {
		// Sets the last client input and the sneak flag, runs one tick, and returns the vertical
		// velocity.
		p.setLastClientInput(new Input(forward, false, false, false, false, sneak, false)); p.setShiftKeyDown(sneak); TestGame.tick(1);
		return p.getDeltaMovement().y;
	}

	@Test
	void gloves() {
		ItemStack a = st("spiked_glove"), b = st("spiked_glove");
		Holder<Enchantment> eff = L.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.EFFICIENCY);
		p.setItemSlot(MAINHAND, a); p.setItemSlot(OFFHAND, b); p.horizontalCollision = true; p.fallDistance = 5;
		// Wearing two gloves against a wall, forward climbs at 0.2, resets the fall distance, and
		// costs each glove 1 durability. Sneaking holds at 0, and no input slides at -0.2.
		assertEquals(List.of(0.2, 0.0, 1, 1), List.of(climb(true, false), p.fallDistance, a.getDamageValue(), b.getDamageValue()));
		assertEquals(List.of(0.0, -0.2), List.of(climb(false, true), climb(false, false))); a.enchant(eff, 2);
		// Efficiency 2 on the main glove leaves 0.2, and efficiency 3 on the offhand glove gives
		// 0.325.
		assertEquals(0.2, climb(true, false)); b.enchant(eff, 3); assertEquals(0.325, climb(true, false), 1e-9);
		p.setItemSlot(OFFHAND, ItemStack.EMPTY); p.fallDistance = 5;
		// With only the main glove, no input gives 0.325, the fall distance stays at 5, and the
		// main glove ends at 5 damage.
		assertEquals(List.of(0.325, 5.0, 5), List.of(climb(false, false), p.fallDistance, a.getDamageValue()));
	}

	/**
	 * Runs the command as the player and returns its result count.
	 */
	int remove() throws Exception { return TestGame.SERVER.getCommands().getDispatcher().execute("cqrcape remove", p.createCommandSourceStack()); }

	@Test
	void capes() throws Exception {
		ItemStack bag = st("backpack"), pirate = st("cape_pirate"), golem = st("cape_golem");
		p.setItemSlot(CHEST, bag); use(pirate); use(golem);
		// Using the pirate cape and then the golem cape leaves golem in the saddle slot and the
		// pirate item in the main hand. The backpack in the chest slot is unchanged.
		assertEquals(List.of(golem.getItem(), pirate.getItem(), bag), List.of(p.getItemBySlot(SADDLE).getItem(), p.getMainHandItem().getItem(), p.getItemBySlot(CHEST)));
		p.setItemSlot(MAINHAND, ItemStack.EMPTY); assertEquals(1, remove());
		// With an empty hand, removal moves the golem cape to inventory slot 0.
		assertTrue(p.getItemBySlot(SADDLE).isEmpty() && p.getInventory().getItem(0).is(golem.getItem())); p.setItemSlot(SADDLE, pirate);
		for (int i = 0; i < 36; i++) p.getInventory().setItem(i, bag);
		assertEquals(1, remove());
		// With all 36 slots full, the removed cape is dropped nearby as an item entity holding
		// that same stack.
		assertEquals(1, L.getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(2), e -> e.getItem() == pirate).size());
		// A non-cape in the saddle slot makes the command return 0, and the command leaves that
		// stack in the slot.
		p.setItemSlot(SADDLE, bag); assertEquals(0, remove()); assertSame(bag, p.getItemBySlot(SADDLE));
	}
}
