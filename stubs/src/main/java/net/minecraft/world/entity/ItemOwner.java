// Stand-in for net.minecraft.world.entity.ItemOwner: something that holds an item being displayed (a living entity here).
package net.minecraft.world.entity;

public interface ItemOwner {
	default LivingEntity asLivingEntity() { return null; }
}
