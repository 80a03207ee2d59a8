// Stand-in for net.minecraft.world.entity.Mob: a living entity with a NoAI flag, per-slot equipment drop chances and melee attacks.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class Mob extends LivingEntity {
	private DropChances dropChances = DropChances.DEFAULT;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }

	public void setNoAi(boolean noAi) { this.noAi = noAi; }
	@Override protected boolean isEffectiveAi() { return !noAi; }
	public DropChances getDropChances() { return dropChances; }
	public void setDropChance(EquipmentSlot slot, float chance) { dropChances = dropChances.withEquipmentChance(slot, chance); }

	public boolean doHurtTarget(ServerLevel level, Entity target) {
		return target.hurtServer(level, damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}
	/**
	 * This stub ignores killedByPlayer; vanilla drops equipment that is not guaranteed only on a
	 * player kill, and skips items enchanted to prevent dropping.
	 */
	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = getItemBySlot(slot);
			if (!stack.isEmpty() && random.nextFloat() < dropChances.byEquipment(slot)) { spawnAtLocation(level, stack); setItemSlot(slot, ItemStack.EMPTY); }
		}
	}

	@Override protected void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); output.store("drop_chances", DropChances.CODEC, dropChances); output.putBoolean("NoAI", noAi); }
	@Override protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		dropChances = input.read("drop_chances", DropChances.CODEC).orElse(DropChances.DEFAULT);
		noAi = input.getBooleanOr("NoAI", false);
	}
}
