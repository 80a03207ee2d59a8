/*
 * Checks how the exterminator boss's multipart hitboxes behave against the server and against
 * damage, and how an iron dagger behaves on zombies, returning a named pass/fail map without
 * writing a file. The first boss is added to the world to test part ids, the level's part index
 * and lookup by id. It is always discarded afterward. The second boss and the zombies never enter
 * the world: they get fixed negative ids, and their parts and hits are driven directly through
 * `hurtServer` and `hurtEnemy`.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.example.chocolatequest.registry.ModItems;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.entity.PartEntity;

public final class NativeMultipartDamageChecks {

	public static Map<String, Boolean> run(ServerLevel level) {
		LinkedHashMap<String, Boolean> out = new LinkedHashMap<>();
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("cqrepoured", "exterminator"));
		// A failed `create` or a different entity type would throw here. The method does no null
		// or type check.
		EntityCQRExterminator boss = (EntityCQRExterminator) type.create(level, EntitySpawnReason.LOAD);
		out.put("multipart_boss_advertises_native_parts", boss.isMultipartEntity());
		PartEntity<?>[] nativeParts = boss.getParts();
		boolean sequential = true;
		// Part i must carry the boss id plus i + 1. For example, boss id 500 means parts 500 has
		// ids 501, 502 and so on. Any mismatch clears `sequential` for good.
		for (int i = 0; i < nativeParts.length; i++) {
			sequential &= nativeParts[i].getId() == boss.getId() + i + 1;
		}
		out.put("multipart_server_ids_match_native_spawn_packet_order", sequential);
		out.put("multipart_main_hitboxes_can_be_targeted", nativeParts[3].isPickable() && nativeParts[4].isPickable());
		boss.setNoAi(true);
		boss.setNoGravity(true);
		// The boss is placed 20 blocks under the level's top build height, with AI and gravity
		// off, so it stays where it is put.
		boss.snapTo(32D, level.getMaxY() - 20, 32D, 0F, 0F);
		try {
			out.put("multipart_boss_enters_native_world", level.addFreshEntity(boss));
			out.put("multipart_native_server_index_contains_every_part",
					Arrays.stream(nativeParts).allMatch(level.getPartEntities()::contains));
			out.put("multipart_native_server_packet_lookup_resolves_parts",
					Arrays.stream(nativeParts).allMatch(part -> level.getEntityOrPart(part.getId()) == part));
		} finally {
			// Removal happens even if a lookup throws. The next check then confirms that none of
			// the parts remain in the level's part index.
			boss.remove(Entity.RemovalReason.DISCARDED);
		}
		out.put("multipart_removal_cleans_native_server_index",
				Arrays.stream(nativeParts).noneMatch(level.getPartEntities()::contains));

		boss = (EntityCQRExterminator) type.create(level, EntitySpawnReason.LOAD);
		// The boss gets id -900000000. Its parts count down from -900000001, one per part.
		boss.setId(-900000000);
		boss.setNoAi(true);
		boss.snapTo(0D, 120D, 0D, 0F, 0F);
		int id = -900000001;
		for (PartEntity<?> part : boss.getParts()) {
			part.setId(id--);
		}
		float maximum = boss.getMaxHealth();
		DamageSource source = level.damageSources().generic();
		// Before every hit, health is reset to the maximum and `damageCooldownTime` to 0. This
		// measures each hit alone from full health, with no leftover invulnerability from the
		// previous hit.
		boss.setStunned(false, 0);
		boss.setHealth(maximum);
		boss.damageCooldownTime = 0;
		boss.getParts()[0].hurtServer(level, source, 4F);
		out.put("multipart_main_hitbox_damages_parent", boss.getHealth() < maximum);
		boss.setHealth(maximum);
		boss.damageCooldownTime = 0;
		boss.getParts()[3].hurtServer(level, source, 4F);
		// Part index 3 takes the hit while the boss is not stunned. Health must be untouched.
		out.put("multipart_armored_part_blocks_ordinary_hit", boss.getHealth() == maximum);
		boss.setHealth(maximum);
		boss.damageCooldownTime = 0;
		// While stunned, the same part must let damage through. The amount is kept to compare with
		// the main hitbox below.
		boss.setStunned(true, 150);
		boss.getParts()[3].hurtServer(level, source, 4F);
		float exposedDamage = maximum - boss.getHealth();
		out.put("multipart_stunned_armored_part_is_vulnerable", exposedDamage > 0F);
		boss.setHealth(maximum);
		boss.damageCooldownTime = 0;
		boss.setStunned(true, 150);
		boss.getParts()[0].hurtServer(level, source, 4F);
		float mainDamage = maximum - boss.getHealth();
		// Part 0 hit while stunned must lose more health than part 3 did, with the same source and
		// 4 damage.
		out.put("multipart_stunned_main_hitbox_keeps_damage_bonus", mainDamage > exposedDamage);
		boss.setHealth(maximum);
		boss.damageCooldownTime = 0;
		boss.setStunned(false, 0);
		// A lava source through part 0 must do nothing. That shows damage routed through a part
		// still honours the parent's fire immunity.
		boss.getParts()[0].hurtServer(level, level.damageSources().lava(), 4F);
		out.put("multipart_parent_fire_immunity_preserved", boss.getHealth() == maximum);
		out.put("multipart_part_identity_matches_parent", boss.getParts()[0].is(boss));

		// Dagger hits from behind and from the front on a target still in its damage cooldown.
		Zombie attacker = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.LOAD);
		attacker.setId(-900000010);
		attacker.snapTo(0D, 120D, -2D, 0F, 0F);
		Zombie target = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.LOAD);
		target.setId(-900000011);
		target.snapTo(0D, 120D, 0D, 0F, 0F);
		ItemStack dagger = new ItemStack(ModItems.IRON_DAGGER.get());
		// A 10-damage hit first puts the target in its damage cooldown. The fixture check confirms
		// the cooldown is above 10 ticks before the dagger swing.
		target.hurtServer(level, source, 10F);
		float before = target.getHealth();
		out.put("dagger_fixture_has_native_damage_cooldown", target.damageCooldownTime > 10);
		// Both zombies have yaw 0, which faces +Z. The attacker at z = -2 is therefore behind the
		// target at z = 0.
		dagger.getItem().hurtEnemy(dagger, target, attacker);
		out.put("dagger_backstab_applies_extra_hit_despite_previous_larger_hit", target.getHealth() < before);
		// A fresh target starts with a fresh cooldown. The attacker moves to z = 2, in front of
		// it, so no backstab applies. Health and the cooldown must both stay as the first hit left
		// them.
		target = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.LOAD);
		target.setId(-900000012);
		target.snapTo(0D, 120D, 0D, 0F, 0F);
		attacker.snapTo(0D, 120D, 2D, 0F, 0F);
		target.hurtServer(level, source, 10F);
		before = target.getHealth();
		dagger.getItem().hurtEnemy(dagger, target, attacker);
		out.put("dagger_front_attack_has_no_backstab_bonus", target.getHealth() == before);
		out.put("dagger_front_attack_preserves_native_damage_cooldown", target.damageCooldownTime > 10);
		return out;
	}

	private NativeMultipartDamageChecks() {
	}
}
