/*
 * The base of the mod's mobs and bosses: a plain Mob (no AI of its own) that GeckoLib animates. It
 * holds what the NPC editor, the merchant menu and the chat bubble read (sitting, health scale,
 * size variation, leader, tavern-NPC flag, chat bubble index) and saves all of it, so the client
 * copy, synced from the saved data, shows the server's values. The scales are transient attribute
 * modifiers, applied again on load; a reloaded leader is found again by UUID. It is the Merchant
 * its merchant menu trades with: a tavern NPC sells two bread for an emerald, built from the
 * synced flag so both sides hold the same offer.
 */
package com.example.chocolatequest.entity.bases;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.util.GeckoLibUtil;

import hu.belnevik.cqrepoured.forge.NativeMobScale;

import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractEntityCQR extends Mob implements GeoEntity, Merchant {
    /**
     * Naming the max-health modifier lets applyHealthScale remove the previous one before adding a
     * new one, so at most one editor modifier is ever present.
     */
    private static final Identifier EDITOR_HEALTH = Identifier.fromNamespaceAndPath("cqrepoured", "editor_health");

    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private boolean sitting, tavernNpc;
    private double healthScale = 1.0D;
    private float sizeVariation = 1.0F;
    /**
     * leaderId is what gets saved, while leader caches the resolved entity; after a load only the
     * UUID is known until getLeader looks it up.
     */
    private UUID leaderId;
    private LivingEntity leader;
    /**
     * -1 is both the starting value and the value read back when a save has no ChatBubble entry.
     */
    private int chatBubbleIndex = -1;
    /**
     * Null means the offers have not been built yet; getOffers rebuilds them from tavernNpc on its
     * next call.
     */
    private MerchantOffers offers;
    private Player tradingPlayer;

    protected AbstractEntityCQR(EntityType<? extends AbstractEntityCQR> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createCQRAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0D).add(Attributes.MOVEMENT_SPEED, 0.25D).add(Attributes.ATTACK_DAMAGE, 2.0D);
    }

    public boolean isSitting() { return sitting; }
    public void setSitting(boolean sitting) { this.sitting = sitting; }
    public double getHealthScale() { return healthScale; }
    public float getSizeVariation() { return sizeVariation; }
    public boolean isTavernNpc() { return tavernNpc; }
    /**
     * Clearing offers makes the next getOffers rebuild the list to match the new flag.
     */
    public void setTavernNpc(boolean tavernNpc) { this.tavernNpc = tavernNpc; offers = null; }
    public int getChatBubbleIndex() { return chatBubbleIndex; }

    /**
     * The health share is taken before the maximum changes and is then reapplied: 10 of 20 health
     * with scale 2 gives a maximum of 40 and health 20.
     */
    public void setHealthScale(double scale) {
        float share = getHealth() / getMaxHealth();
        healthScale = scale;
        applyHealthScale();
        setHealth(share * getMaxHealth());
    }

    public void setSizeVariation(float size) {
        sizeVariation = size;
        NativeMobScale.apply(this, size);
    }

    /**
     * Only players are searched by UUID, so a saved leader that is not a player stays null while
     * leaderId is kept; each call retries while nothing is found.
     */
    public LivingEntity getLeader() {
        if (leader == null && leaderId != null) leader = level().getPlayerByUUID(leaderId);
        return leader;
    }

    public void setLeader(LivingEntity leader) {
        this.leader = leader;
        leaderId = leader == null ? null : leader.getUUID();
    }

    /**
     * ADD_MULTIPLIED_TOTAL with scale minus one multiplies the whole maximum: scale 1.5 adds 0.5,
     * so 20 becomes 30. At scale 1 no modifier is added. Being transient, it is not saved with the
     * attributes, so it is applied again on load.
     */
    private void applyHealthScale() {
        AttributeInstance attribute = getAttribute(Attributes.MAX_HEALTH);
        attribute.removeModifier(EDITOR_HEALTH);
        if (healthScale != 1.0D) attribute.addTransientModifier(new AttributeModifier(EDITOR_HEALTH, healthScale - 1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("Sitting", sitting);
        output.putDouble("HealthScale", healthScale);
        output.putFloat("SizeVariation", sizeVariation);
        // Leader is written only when set; a save without it reads back as a null leaderId.
        if (leaderId != null) output.putString("Leader", leaderId.toString());
        output.putBoolean("TavernNpc", tavernNpc);
        output.putInt("ChatBubble", chatBubbleIndex);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        sitting = input.getBooleanOr("Sitting", false);
        healthScale = input.getDoubleOr("HealthScale", 1.0D);
        sizeVariation = input.getFloatOr("SizeVariation", 1.0F);
        leaderId = input.getString("Leader").map(UUID::fromString).orElse(null);
        // A cached leader whose UUID no longer matches the loaded one is dropped, so getLeader
        // resolves it afresh.
        if (leader != null && !leader.getUUID().equals(leaderId)) leader = null;
        // The flag is changed through setTavernNpc, and only on a change, so any cached offers are
        // cleared as well.
        if (input.getBooleanOr("TavernNpc", false) != tavernNpc) setTavernNpc(!tavernNpc);
        chatBubbleIndex = input.getIntOr("ChatBubble", -1);
        // Both scales are transient, so they are applied again from the loaded values; health
        // scale is applied after the attributes that super has read.
        NativeMobScale.apply(this, sizeVariation);
        applyHealthScale();
    }

    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}
    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return animationCache; }

    @Override
    public MerchantOffers getOffers() {
        // A tavern NPC's one offer costs 1 emerald for 2 bread, with 16 uses, 1 xp and a 0.05
        // price multiplier; other mobs get an empty list.
        if (offers == null) {
            offers = new MerchantOffers();
            if (tavernNpc) offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 2), 16, 1, 0.05F));
        }
        return offers;
    }

    /**
     * The given list replaces the built one wholesale, and getOffers returns it until setTavernNpc
     * clears it.
     */
    @Override public void overrideOffers(MerchantOffers offers) { this.offers = offers; }
    @Override public void setTradingPlayer(Player player) { tradingPlayer = player; }
    @Override public Player getTradingPlayer() { return tradingPlayer; }
    /**
     * Trades leave no trace here: there is no trade reaction, xp stays 0 and no progress bar is
     * shown.
     */
    @Override public void notifyTrade(MerchantOffer offer) {}
    @Override public void notifyTradeUpdated(ItemStack stack) {}
    @Override public int getVillagerXp() { return 0; }
    @Override public void overrideXp(int xp) {}
    @Override public boolean showProgressBar() { return false; }
    @Override public SoundEvent getNotifyTradeSound() { return SoundEvents.VILLAGER_YES; }
    @Override public boolean isClientSide() { return level().isClientSide(); }
}
