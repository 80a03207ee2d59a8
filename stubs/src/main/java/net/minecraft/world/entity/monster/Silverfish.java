// Stand-in for net.minecraft.world.entity.monster.Silverfish: the vanilla silverfish (no AI), with its attribute set.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Silverfish extends Monster {
	public Silverfish(EntityType<? extends Silverfish> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() {
		return createMonsterAttributes().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.ATTACK_DAMAGE, 1.0);
	}
}
