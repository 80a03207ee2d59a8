// Stand-in for net.minecraft.world.entity.monster.spider.Spider: the vanilla spider (no AI), with its attribute set.
package net.minecraft.world.entity.monster.spider;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class Spider extends Monster {
	public Spider(EntityType<? extends Spider> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return createMonsterAttributes().add(Attributes.MAX_HEALTH, 16.0).add(Attributes.MOVEMENT_SPEED, 0.3); }
}
