// Stand-in for net.minecraft.world.entity.animal.parrot.Parrot: the vanilla parrot (no AI), with its attribute set.
package net.minecraft.world.entity.animal.parrot;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Parrot extends PathfinderMob {
	public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() {
		return createMobAttributes().add(Attributes.MAX_HEALTH, 6.0).add(Attributes.FLYING_SPEED, 0.4).add(Attributes.MOVEMENT_SPEED, 0.2);
	}
}
