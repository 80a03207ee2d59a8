// Stand-in for net.minecraft.world.entity.projectile.arrow.AbstractArrow: an arrow-like projectile with its private base damage (a mixin accessor target).
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;

public abstract class AbstractArrow extends Projectile {
	private double baseDamage = 2.0;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
}
