/*
 * Dagger that, when used while sneaking, blinks the player a short distance along their look
 * direction. destination computes the target point from pitch and yaw. canBlink checks world
 * bounds, chunk loading and collision there. use runs these checks on both sides, but moves the
 * player only on the server. After a successful teleport it applies invisibility, cooldown,
 * durability loss, particles and a sound.
 */
package hu.belnevik.cqrepoured.forge.legacy;

import com.example.chocolatequest.item.DaggerItem;

import hu.belnevik.cqrepoured.forge.NativeMovement;
import hu.belnevik.cqrepoured.forge.NativeUseResults;
import hu.belnevik.cqrepoured.forge.item.SwordItem;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class NativeLegacyNinjaDagger extends DaggerItem {
    /**
     * Arguments in order are the incorrect-for-drops block tag, durability 2048, mining speed 0,
     * attack damage bonus 5, enchantability 10 and the repair tag.
     */
    private static final ToolMaterial NINJA = new ToolMaterial(
            BlockTags.INCORRECT_FOR_WOODEN_TOOL,
            2048,
            0.0F,
            5.0F,
            10,
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("cqrepoured", "repairs/ninja")));

    public NativeLegacyNinjaDagger(Properties properties) {
        super(NINJA, properties.attributes(SwordItem.createAttributes(NINJA, 1, -1.2F)));
    }

    public static Vec3 destination(Player player) {
        // Pitch sets the vertical share, and the horizontal share is 1 minus its absolute value.
        // Looking level (pitch 0) goes 4 blocks horizontally. Looking straight down (pitch 90)
        // gives y −4 + 1 = −3 with no horizontal move. The +1 lifts every target by one block. Yaw
        // 0 moves along +Z.
        double vertical = -Math.sin(Math.toRadians(player.getXRot()));
        double horizontal = 1.0D - Math.abs(vertical);
        return player.position().add(
                -Math.sin(Math.toRadians(player.getYRot())) * horizontal * 4.0D,
                vertical * 4.0D + 1.0D,
                Math.cos(Math.toRadians(player.getYRot())) * horizontal * 4.0D);
    }

    /**
     * The whole bounding box must fit between the minimum and maximum build heights at the target.
     * The chunk must be loaded, and the box moved by the offset must not collide with anything.
     */
    public static boolean canBlink(Level level, Player player, Vec3 destination) {
        return destination.y >= level.getMinY()
                && destination.y + player.getBbHeight() < level.getMaxY()
                && level.hasChunkAt(BlockPos.containing(destination))
                && level.noCollision(player, player.getBoundingBox().move(destination.subtract(player.position())));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Without sneaking the item behaves as the parent dagger does.
        if (!player.isShiftKeyDown()) {
            return super.use(level, player, hand);
        }

        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack)) {
            return InteractionResult.FAIL;
        }

        Vec3 target = destination(player);
        // Checked on both sides, so the client reports failure for the same blocked targets.
        if (!canBlink(level, player, target)) {
            return InteractionResult.FAIL;
        }
        // The client only reports success. The server performs the actual move.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        if (!(player instanceof ServerPlayer serverPlayer) || !(level instanceof ServerLevel server)) {
            return InteractionResult.FAIL;
        }
        // Nothing after this runs if the teleport fails, so a failed blink costs no cooldown or
        // durability.
        if (!NativeMovement.teleport(serverPlayer, server, target.x, target.y, target.z, player.getYRot(), player.getXRot())) {
            return InteractionResult.FAIL;
        }

        // Grants 40 ticks of invisibility at amplifier 5 with no ambient flag and no particles.
        // The cooldown of 30 ticks then blocks the next blink.
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 40, 5, false, false));
        player.getCooldowns().addCooldown(stack, 30);
        stack.hurtAndBreak(1, player, NativeUseResults.slot(hand));
        // Six portal particles are spread at the destination, one block above the target's feet.
        server.sendParticles(ParticleTypes.PORTAL, target.x, target.y + 1.0D, target.z, 6, 0.5D, 0.5D, 0.5D, 0.1D);
        player.playSound(SoundEvents.ENDERMAN_TELEPORT, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, lines, flag);
        lines.accept(Component.translatable("tooltip.cqrepoured.legacy_ninja"));
    }
}
