// Stand-in for net.minecraft.world.level.block.entity.LidBlockEntity: a block entity with an opening lid.
package net.minecraft.world.level.block.entity;

public interface LidBlockEntity {
	float getOpenNess(float partialTick);
}
