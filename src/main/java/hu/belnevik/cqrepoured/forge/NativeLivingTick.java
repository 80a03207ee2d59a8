package hu.belnevik.cqrepoured.forge;

import net.minecraft.world.entity.LivingEntity;

/**
 * Carries the living entity being ticked.
 */
public record NativeLivingTick(LivingEntity getEntity) {
}
