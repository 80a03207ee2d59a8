// Stand-in for net.minecraft.world.entity.monster.zombie.Zombie: the vanilla zombie (no AI), with its attribute set.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
	/**
	 * Vanilla also adds the spawn reinforcements chance here; this stub does not.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return createMonsterAttributes().add(Attributes.FOLLOW_RANGE, 35.0).add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.ARMOR, 2.0);
	}
}
