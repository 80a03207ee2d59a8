// Stand-in for net.minecraft.world.entity.monster.cubemob.Slime: the cube mob whose size scales its box and health.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class Slime extends Mob {
	private int size = 1;

	public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.2); }

	public int getSize() { return size; }
	public void setSize(int size, boolean resetHealth) {
		// Vanilla also caps size at 127 and scales speed and attack damage with it; this stub only
		// floors it at 1 and sets health.
		this.size = Math.max(1, size);
		refreshDimensions();
		getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.size * this.size);
		if (resetHealth) setHealth(getMaxHealth());
	}
	@Override public EntityDimensions getDimensions(Pose pose) { return super.getDimensions(pose).scale(size); }
	@Override protected void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); output.putInt("Size", size - 1); }
	@Override protected void readAdditionalSaveData(ValueInput input) { super.readAdditionalSaveData(input); size = input.getIntOr("Size", 0) + 1; refreshDimensions(); }
}
