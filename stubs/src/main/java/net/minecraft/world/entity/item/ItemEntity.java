// Stand-in for net.minecraft.world.entity.item.ItemEntity: a dropped item stack that falls, waits out its pickup delay and despawns after 6000 ticks.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age, pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityTypes.ITEM, level);
		setPos(x, y, z);
		item = stack;
		setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
	}

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack stack) { item = stack; }
	public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

	@Override
	public void tick() {
		super.tick();
		if (pickupDelay > 0) pickupDelay--;
		setDeltaMovement(getDeltaMovement().add(0, isNoGravity() ? 0 : -0.04, 0));
		move(getDeltaMovement());
		float friction = onGround() ? 0.54F : 0.98F;
		setDeltaMovement(getDeltaMovement().multiply(friction, 0.98, friction));
		if (!level().isClientSide() && (++age >= 6000 || item.isEmpty())) discard();
	}
	/**
	 * Any damage that invulnerability does not block discards the item here; vanilla subtracts it
	 * from a health of 5 and discards only at zero.
	 */
	@Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { if (isInvulnerableTo(level, source)) return false; discard(); return true; }
	@Override protected void addAdditionalSaveData(ValueOutput output) {
		output.putShort("Age", (short) age);
		output.putShort("PickupDelay", (short) pickupDelay);
		if (!item.isEmpty()) output.store("Item", ItemStack.CODEC, item);
	}
	@Override protected void readAdditionalSaveData(ValueInput input) {
		age = input.getShortOr("Age", (short) 0);
		pickupDelay = input.getShortOr("PickupDelay", (short) 0);
		item = input.read("Item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
	}
}
