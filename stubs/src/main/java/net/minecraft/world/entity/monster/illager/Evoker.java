// Stand-in for net.minecraft.world.entity.monster.illager.Evoker: the spellcasting illager (no AI), with its attribute set.
package net.minecraft.world.entity.monster.illager;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class Evoker extends Monster {
	public Evoker(EntityType<? extends Evoker> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() {
		return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.5).add(Attributes.FOLLOW_RANGE, 12.0).add(Attributes.MAX_HEALTH, 24.0);
	}
}
