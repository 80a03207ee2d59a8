// Stand-in for net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion: the thrown splash potion.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ThrownSplashPotion extends AbstractThrownPotion {
	public ThrownSplashPotion(EntityType<? extends ThrownSplashPotion> type, Level level) { super(type, level); }
	public ThrownSplashPotion(Level level, LivingEntity owner, ItemStack stack) { super(EntityTypes.SPLASH_POTION, level, owner, stack); }
	@Override protected Item getDefaultItem() { return Items.SPLASH_POTION; }
}
