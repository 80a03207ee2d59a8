// Stand-in for net.minecraft.world.entity.LivingEntity: health, attributes with equipment modifiers, effects, equipment, damage with cooldown, death, item use, swings and simple gravity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;
import dev.gkissel.forgeweave.forge.damage.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity implements ItemOwner {
	private final AttributeMap attributes;
	protected final EntityEquipment equipment = new EntityEquipment();
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private float health, lastHurt, lastScale = 1.0F;
	public int damageCooldownTime;
	public int hurtTime, deathTime;
	protected boolean dead;
	public float xxa, yya, zza;
	protected ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;
	private int useItemRemaining, swingTime;
	private SwingDescription currentSwing;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.hasSupplier(type) ? DefaultAttributes.getSupplier(type) : createLivingAttributes().build());
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
				.add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.SCALE);
	}

	@Override public LivingEntity asLivingEntity() { return this; }
	public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
	public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
	public float getScale() { return (float) getAttributeValue(Attributes.SCALE); }
	@Override public EntityDimensions getDimensions(Pose pose) { return super.getDimensions(pose).scale(getScale()); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
	public boolean isDeadOrDying() { return health <= 0.0F; }
	@Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
	@Override public boolean isPickable() { return !isRemoved(); }

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.get(slot); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.set(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand.asEquipmentSlot()); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand.asEquipmentSlot(), stack); }

	private void detectEquipmentUpdates() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack now = getItemBySlot(slot), last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
			if (ItemStack.matches(now, last)) continue;
			last.forEachModifier(slot, (attribute, modifier) -> { AttributeInstance i = getAttribute(attribute); if (i != null) i.removeModifier(modifier.id()); });
			now.forEachModifier(slot, (attribute, modifier) -> { AttributeInstance i = getAttribute(attribute); if (i != null) i.addTransientModifier(modifier); });
			lastEquipment.put(slot, now.copy());
		}
		if (health > getMaxHealth()) setHealth(getMaxHealth());
	}

	public ItemStack getUseItem() { return useItem; }
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem()) return;
		useItem = stack;
		usedHand = hand;
		useItemRemaining = stack.getItem().getUseDuration(stack, this);
	}
	public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
	private void updateUsingItem() {
		if (!isUsingItem()) return;
		if (!getItemInHand(usedHand).is(useItem.getItem())) { stopUsingItem(); return; }
		useItem = getItemInHand(usedHand);
		if (--useItemRemaining <= 0 && !level().isClientSide()) {
			ItemStack result = useItem.getItem().finishUsingItem(useItem, level(), this);
			if (result != useItem) setItemInHand(usedHand, result);
			stopUsingItem();
		}
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
	public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }
	public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
	/**
	 * A weaker effect, or an equal one that is not longer, is refused outright; Minecraft would
	 * keep a weaker one hidden under the stronger to resume later, and also asks canBeAffected.
	 */
	public boolean addEffect(MobEffectInstance effect, Entity source) {
		MobEffectInstance old = activeEffects.get(effect.getEffect());
		if (old != null && (effect.getAmplifier() < old.getAmplifier() || effect.getAmplifier() == old.getAmplifier()
				&& (old.isInfiniteDuration() || !effect.isInfiniteDuration() && effect.getDuration() <= old.getDuration()))) return false;
		activeEffects.put(effect.getEffect(), new MobEffectInstance(effect));
		return true;
	}
	@Override public boolean isInvisible() { return super.isInvisible() || hasEffect(MobEffects.INVISIBILITY); }

	/**
	 * No shield blocking, knockback, absorption or totem check happens here, unlike Minecraft;
	 * instead PortDamageEvent.Post is posted with the amount after the cooldown cut but before
	 * armor and Resistance.
	 */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerableTo(level, source) || isDeadOrDying() || source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
		amount = Math.max(amount, 0.0F);
		float dealt = amount;
		if (damageCooldownTime > 10 && !source.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
			if (amount <= lastHurt) return false;
			dealt = amount - lastHurt;
		} else {
			damageCooldownTime = 20;
			hurtTime = 10;
		}
		lastHurt = amount;
		actuallyHurt(level, source, dealt);
		if (isDeadOrDying()) die(source);
		PortDamageEvent.Post.BUS.post(new PortDamageEvent.Post(this, source, dealt));
		return true;
	}
	/**
	 * Applies only armor and Resistance; enchantment protection and absorption hearts take nothing
	 * off, unlike Minecraft.
	 */
	protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
		if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
			float armor = (float) getAttributeValue(Attributes.ARMOR), toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
			amount *= 1.0F - Math.max(armor / 5.0F, Math.min(armor - amount / (2.0F + toughness / 4.0F), 20.0F)) / 25.0F;
		}
		MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
		if (resistance != null && !source.is(DamageTypeTags.BYPASSES_EFFECTS)) amount = Math.max(amount * (1.0F - (resistance.getAmplifier() + 1) * 0.2F), 0.0F);
		if (amount != 0.0F) setHealth(health - amount);
	}
	/**
	 * No loot table is rolled; only the two drop hooks run, both empty here, with killedByPlayer
	 * always true.
	 */
	public void die(DamageSource source) {
		if (isRemoved() || dead) return;
		dead = true;
		if (level() instanceof ServerLevel server) { dropEquipment(server); dropCustomDeathLoot(server, source, true); }
	}
	protected void dropEquipment(ServerLevel level) {}
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {}
	protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED); }

	public boolean swing(InteractionHand hand) { return swing(hand, SwingAnimation.DEFAULT, false); }
	public boolean swing(InteractionHand hand, SwingAnimation animation, boolean sendToSelf) {
		if (currentSwing != null && swingTime < currentSwing.durationTicks() / 2) return false;
		currentSwing = new SwingDescription(Math.max(1, animation.duration()), hand);
		swingTime = 0;
		return true;
	}
	public SwingDescription getCurrentSwing() { return currentSwing; }
	public float getSwingAnimation(float partialTick) {
		return currentSwing == null ? 0.0F : Math.max(0.0F, Math.min(1.0F, (swingTime + partialTick - 1.0F) / currentSwing.durationTicks()));
	}

	/**
	 * Tests only the exact target and ignores particles and cause; Minecraft's version first
	 * lowers the target to the ground beneath it.
	 */
	public boolean randomTeleport(double x, double y, double z, boolean particles, Predicate<Object> cause) {
		Vec3 old = position();
		setPos(x, y, z);
		if (level().noCollision(this, getBoundingBox())) return true;
		setPos(old);
		return false;
	}
	protected boolean isEffectiveAi() { return true; }
	public void aiStep() { if (isEffectiveAi()) travel(); }
	/**
	 * Ignores xxa, yya, zza and movement speed, and uses a fixed ground friction of 0.546, the
	 * value for ordinary blocks, where Minecraft reads the block underfoot.
	 */
	public void travel() {
		Vec3 motion = isNoGravity() ? getDeltaMovement() : getDeltaMovement().add(0, -0.08, 0);
		setDeltaMovement(motion);
		move(motion);
		float friction = onGround() ? 0.546F : 0.91F;
		setDeltaMovement(getDeltaMovement().multiply(friction, 0.98, friction));
	}

	@Override
	public void tick() {
		super.tick();
		if (damageCooldownTime > 0) damageCooldownTime--;
		if (hurtTime > 0) hurtTime--;
		if (isDeadOrDying()) { tickDeath(); return; }
		aiStep();
		updateUsingItem();
		detectEquipmentUpdates();
		if (getScale() != lastScale) { lastScale = getScale(); refreshDimensions(); }
		activeEffects.values().removeIf(effect -> !effect.tick());
		if (currentSwing != null && ++swingTime >= currentSwing.durationTicks()) currentSwing = null;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		output.putFloat("Health", health);
		ValueOutput.TypedOutputList<CompoundTag> saved = output.list("attributes", CompoundTag.CODEC), effects = output.list("active_effects", CompoundTag.CODEC);
		attributes.save().forEach(tag -> saved.add((CompoundTag) tag));
		activeEffects.values().forEach(effect -> effects.add(effect.save()));
		output.store("equipment", EntityEquipment.CODEC, equipment);
	}
	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		attributes.load(new ListTag(List.<Tag>copyOf(input.listOrEmpty("attributes", CompoundTag.CODEC).stream().toList())));
		health = input.getFloatOr("Health", getMaxHealth());
		activeEffects.clear();
		for (CompoundTag tag : input.listOrEmpty("active_effects", CompoundTag.CODEC)) {
			MobEffectInstance effect = MobEffectInstance.load(tag);
			if (effect != null) activeEffects.put(effect.getEffect(), effect);
		}
		EntityEquipment loaded = input.read("equipment", EntityEquipment.CODEC).orElseGet(EntityEquipment::new);
		for (EquipmentSlot slot : EquipmentSlot.values()) setItemSlot(slot, loaded.get(slot));
	}

	public record SwingDescription(int durationTicks, InteractionHand hand) {}
}
