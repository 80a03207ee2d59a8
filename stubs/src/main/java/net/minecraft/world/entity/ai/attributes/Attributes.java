// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes: the vanilla attributes, registered into BuiltInRegistries.ATTRIBUTE.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Attributes {
	public static final Holder<Attribute> ARMOR = register("armor", 0, 0, 30), ARMOR_TOUGHNESS = register("armor_toughness", 0, 0, 20),
			ATTACK_DAMAGE = register("attack_damage", 2, 0, 2048), ATTACK_KNOCKBACK = register("attack_knockback", 0, 0, 5),
			ATTACK_SPEED = register("attack_speed", 4, 0, 1024), BLOCK_INTERACTION_RANGE = register("block_interaction_range", 4.5, 0, 64),
			ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3, 0, 64), FALL_DAMAGE_MULTIPLIER = register("fall_damage_multiplier", 1, 0, 100),
			FLYING_SPEED = register("flying_speed", 0.4, 0, 1024), FOLLOW_RANGE = register("follow_range", 32, 0, 2048),
			GRAVITY = register("gravity", 0.08, -1, 1), JUMP_STRENGTH = register("jump_strength", 0.42, 0, 32),
			KNOCKBACK_RESISTANCE = register("knockback_resistance", 0, 0, 1), LUCK = register("luck", 0, -1024, 1024),
			MAX_ABSORPTION = register("max_absorption", 0, 0, 2048), MAX_HEALTH = register("max_health", 20, 1, 1024),
			MOVEMENT_SPEED = register("movement_speed", 0.7, 0, 1024), SAFE_FALL_DISTANCE = register("safe_fall_distance", 3, -1024, 1024),
			SCALE = register("scale", 1, 0.0625, 16), SPAWN_REINFORCEMENTS_CHANCE = register("spawn_reinforcements", 0, 0, 1),
			STEP_HEIGHT = register("step_height", 0.6, 0, 10), TEMPT_RANGE = register("tempt_range", 10, 0, 2048);

	private Attributes() {}
	/**
	 * Every attribute is marked syncable here; vanilla leaves some, such as follow range,
	 * unsynced.
	 */
	private static Holder<Attribute> register(String id, double defaultValue, double min, double max) {
		return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, Identifier.withDefaultNamespace(id),
				new Attribute("attribute.name." + id, defaultValue, min, max).setSyncable(true));
	}
}
