// Stand-in for net.minecraft.world.damagesource.DamageTypes: the vanilla damage type keys, and the membership of the
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class DamageTypes {
	public static final ResourceKey<DamageType> IN_FIRE = key("in_fire"), ON_FIRE = key("on_fire"), LAVA = key("lava"), HOT_FLOOR = key("hot_floor"),
			IN_WALL = key("in_wall"), DROWN = key("drown"), STARVE = key("starve"), CACTUS = key("cactus"), FALL = key("fall"),
			FELL_OUT_OF_WORLD = key("out_of_world"), GENERIC = key("generic"), GENERIC_KILL = key("generic_kill"), MAGIC = key("magic"),
			WITHER = key("wither"), MOB_ATTACK = key("mob_attack"), PLAYER_ATTACK = key("player_attack"), ARROW = key("arrow"),
			THROWN = key("thrown"), INDIRECT_MAGIC = key("indirect_magic"), MOB_PROJECTILE = key("mob_projectile"),
			FIREBALL = key("fireball"), EXPLOSION = key("explosion"), FREEZE = key("freeze");

	private static final Map<String, Set<ResourceKey<DamageType>>> TAGS = Map.of(
			"is_fire", Set.of(IN_FIRE, ON_FIRE, LAVA, HOT_FLOOR, FIREBALL),
			"bypasses_invulnerability", Set.of(FELL_OUT_OF_WORLD, GENERIC_KILL), "bypasses_cooldown", Set.of(FELL_OUT_OF_WORLD, GENERIC_KILL),
			"bypasses_effects", Set.of(STARVE, GENERIC_KILL),
			"bypasses_armor", Set.of(ON_FIRE, IN_WALL, DROWN, STARVE, FALL, FELL_OUT_OF_WORLD, GENERIC, GENERIC_KILL, MAGIC, WITHER, INDIRECT_MAGIC, FREEZE),
			"is_projectile", Set.of(ARROW, THROWN, MOB_PROJECTILE, FIREBALL),
			"is_fall", Set.of(FALL), "is_explosion", Set.of(EXPLOSION), "is_drowning", Set.of(DROWN), "is_freezing", Set.of(FREEZE));

	private DamageTypes() {}
	private static ResourceKey<DamageType> key(String id) { return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(id)); }
	public static boolean isInTag(ResourceKey<DamageType> type, TagKey<DamageType> tag) {
		// Any tag outside the fixed table or the minecraft namespace has no members here, whereas
		// Minecraft reads tag contents from data packs.
		return tag.location().getNamespace().equals("minecraft") && TAGS.getOrDefault(tag.location().getPath(), Set.of()).contains(type);
	}
}
