// Stand-in for net.minecraft.world.effect.MobEffects: the vanilla effects, registered into BuiltInRegistries.MOB_EFFECT.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class MobEffects {
	private static final MobEffectCategory GOOD = MobEffectCategory.BENEFICIAL, BAD = MobEffectCategory.HARMFUL;
	/**
	 * Only these twenty effects exist here, each a plain MobEffect with just a category and a
	 * color; in Minecraft, effects such as speed also carry attribute modifiers.
	 */
	public static final Holder<MobEffect> SPEED = register("speed", GOOD, 0x33EBFF), SLOWNESS = register("slowness", BAD, 0x8BAFE0),
			HASTE = register("haste", GOOD, 0xD9C043), STRENGTH = register("strength", GOOD, 0xFFC700), JUMP_BOOST = register("jump_boost", GOOD, 0xFDFF84),
			REGENERATION = register("regeneration", GOOD, 0xCD5CAB), RESISTANCE = register("resistance", GOOD, 0x9146F0),
			FIRE_RESISTANCE = register("fire_resistance", GOOD, 0xFF9900), WATER_BREATHING = register("water_breathing", GOOD, 0x98DAC0),
			INVISIBILITY = register("invisibility", GOOD, 0xF6F6F6), BLINDNESS = register("blindness", BAD, 0x1F1F23),
			NIGHT_VISION = register("night_vision", GOOD, 0xC2FF66), WEAKNESS = register("weakness", BAD, 0x484D48),
			POISON = register("poison", BAD, 0x87A363), WITHER = register("wither", BAD, 0x736156), NAUSEA = register("nausea", BAD, 0x551D4A),
			GLOWING = register("glowing", MobEffectCategory.NEUTRAL, 0x94A061), LEVITATION = register("levitation", BAD, 0xCEFFFF),
			SLOW_FALLING = register("slow_falling", GOOD, 0xF3CFB9), ABSORPTION = register("absorption", GOOD, 0x2552A5);

	private MobEffects() {}
	private static Holder<MobEffect> register(String id, MobEffectCategory category, int color) {
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, Identifier.withDefaultNamespace(id), new MobEffect(category, color));
	}
}
