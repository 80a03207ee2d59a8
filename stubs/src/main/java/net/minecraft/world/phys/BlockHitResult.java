// Stand-in for net.minecraft.world.phys.BlockHitResult: a hit on a block position (no face direction here).
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 location, BlockPos blockPos) {
	public BlockPos getBlockPos() { return blockPos; }
}
