// Stand-in for net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion: a thrown potion (no flight or effect cloud here).
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class AbstractThrownPotion extends ThrowableItemProjectile {
	protected AbstractThrownPotion(EntityType<? extends AbstractThrownPotion> type, Level level) { super(type, level); }
	protected AbstractThrownPotion(EntityType<? extends AbstractThrownPotion> type, Level level, LivingEntity owner, ItemStack stack) { super(type, owner, level, stack); }
}
