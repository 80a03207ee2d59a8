// Stand-in for net.minecraft.world.entity.player.Player: a named avatar with an inventory (its selected slot is the main hand), abilities, cooldowns, menus, melee attack, drops and death drops.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gamerules.*;
import net.minecraft.world.level.storage.*;

public abstract class Player extends Avatar {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;

	public Player(Level level, UUID uuid, String name) {
		super(EntityTypes.PLAYER, level);
		this.uuid = uuid;
		this.name = name;
		containerMenu = inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
	}

	/**
	 * Only three attributes here; the game's player also gets luck, block and entity interaction
	 * range and more.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
	}

	public abstract GameType gameMode();
	public boolean isCreative() { return gameMode() == GameType.CREATIVE; }
	@Override public boolean isSpectator() { return gameMode() == GameType.SPECTATOR; }
	public boolean hasInfiniteMaterials() { return isCreative(); }
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public void onUpdateAbilities() {}
	public void closeContainer() { containerMenu = inventoryMenu; }
	public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
	@Override public Component getName() { return Component.literal(name); }
	public String getPlainTextName() { return name; }

	@Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot); }
	@Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.getSelectedSlot(), stack); else super.setItemSlot(slot, stack); }

	public ItemEntity drop(ItemStack stack, boolean randomly, Prediction prediction) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		// A random drop gets no velocity here; the game flings it in a random direction.
		if (!randomly) item.setDeltaMovement(getLookAngle().scale(0.3).add(0, 0.1, 0));
		if (level() instanceof ServerLevel server) server.addFreshEntity(item);
		return item;
	}

	public void attack(Entity target) {
		if (!(level() instanceof ServerLevel server)) return;
		ItemStack weapon = getMainHandItem();
		// Flat attack-damage attribute only; the game's attack adds crits, sweeps, knockback,
		// enchantment damage and attack-strength scaling.
		if (target.hurtServer(server, damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living && !weapon.isEmpty()) {
			weapon.getItem().hurtEnemy(weapon, living, this);
			weapon.getItem().postHurtEnemy(weapon, living, this);
		}
	}

	@Override public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
		return super.isInvulnerableTo(level, source) || abilities.invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
	}
	/**
	 * Curse-of-vanishing items are not destroyed before the drop, unlike the game.
	 */
	@Override protected void dropEquipment(ServerLevel level) { if (!level.getGameRules().get(GameRules.KEEP_INVENTORY)) inventory.dropAll(); }
	@Override protected void tickDeath() { deathTime++; }
	@Override protected boolean isEffectiveAi() { return false; }
	@Override public void tick() {
		super.tick(); cooldowns.tick();
		// The server closes a menu that is no longer valid, as the game does.
		if (!level().isClientSide() && !containerMenu.stillValid(this)) closeContainer();
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		ValueOutput.ValueOutputList list = output.childrenList("Inventory");
		for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
			if (inventory.getItem(i).isEmpty()) continue;
			ValueOutput entry = list.addChild();
			entry.putByte("Slot", (byte) i);
			entry.store("item", ItemStack.CODEC, inventory.getItem(i));
		}
		output.putInt("SelectedItemSlot", inventory.getSelectedSlot());
		// Only the flying flag is saved, under a top-level key; the game writes all abilities into
		// an abilities compound.
		output.putBoolean("flying", abilities.flying);
	}
	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		inventory.setSelectedSlot(input.getIntOr("SelectedItemSlot", 0));
		for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) inventory.setItem(i, ItemStack.EMPTY);
		for (ValueInput entry : input.childrenListOrEmpty("Inventory")) {
			int slot = entry.getByteOr("Slot", (byte) -1) & 255;
			if (slot < Inventory.INVENTORY_SIZE) inventory.setItem(slot, entry.read("item", ItemStack.CODEC).orElse(ItemStack.EMPTY));
		}
		abilities.flying = input.getBooleanOr("flying", false);
	}
}
