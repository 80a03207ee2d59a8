// Stand-in for net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownLingeringPotion: the thrown lingering potion.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ThrownLingeringPotion extends AbstractThrownPotion {
	public ThrownLingeringPotion(EntityType<? extends ThrownLingeringPotion> type, Level level) { super(type, level); }
	public ThrownLingeringPotion(Level level, LivingEntity owner, ItemStack stack) { super(EntityTypes.LINGERING_POTION, level, owner, stack); }
	@Override protected Item getDefaultItem() { return Items.LINGERING_POTION; }
}
