// Stand-in for net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile: a thrown projectile drawn as its item stack.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
	private ItemStack item = ItemStack.EMPTY;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack stack) {
		this(type, level);
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
		setItem(stack);
		setOwner(owner);
	}

	protected abstract Item getDefaultItem();
	@Override public ItemStack getItem() { return item.isEmpty() ? new ItemStack(getDefaultItem()) : item; }
	/**
	 * Keeps a full copy in a plain field; vanilla stores a one-item copy in synced entity data.
	 */
	public void setItem(ItemStack stack) { item = stack.isEmpty() ? ItemStack.EMPTY : stack.copy(); }

	@Override protected void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); if (!item.isEmpty()) output.store("Item", ItemStack.CODEC, item); }
	@Override protected void readAdditionalSaveData(ValueInput input) { super.readAdditionalSaveData(input); item = input.read("Item", ItemStack.CODEC).orElse(ItemStack.EMPTY); }
}
