// Stand-in for net.minecraft.tags.DamageTypeTags: damage type tag keys (membership is decided by DamageSource.is).
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

/**
 * Declares only a few of the vanilla damage type tag keys.
 */
public final class DamageTypeTags {
	public static final TagKey<DamageType> IS_FIRE = create("is_fire"), BYPASSES_INVULNERABILITY = create("bypasses_invulnerability"),
			BYPASSES_COOLDOWN = create("bypasses_cooldown"), BYPASSES_ARMOR = create("bypasses_armor"), BYPASSES_EFFECTS = create("bypasses_effects"),
			IS_PROJECTILE = create("is_projectile"), IS_FALL = create("is_fall"), IS_EXPLOSION = create("is_explosion"),
			IS_DROWNING = create("is_drowning"), IS_FREEZING = create("is_freezing"), WITCH_RESISTANT_TO = create("witch_resistant_to");

	private DamageTypeTags() {}
	private static TagKey<DamageType> create(String path) { return TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(path)); }
}
