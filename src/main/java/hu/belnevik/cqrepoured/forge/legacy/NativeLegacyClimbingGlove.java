/*
 * Lets a player climb walls while holding a glove in both hands. A Forge player-tick listener
 * calls apply before each tick. apply cancels fall distance, then, against a wall and not flying,
 * sets vertical speed from movement input and Efficiency levels. On the logical server it also
 * wears both gloves.
 */
package hu.belnevik.cqrepoured.forge.legacy;

import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeLegacyClimbingGlove extends Item {
    public NativeLegacyClimbingGlove(Properties properties) {
        super(properties.durability(6000).enchantable(10));
    }

    @SubscribeEvent
    public static void beforePlayerTick(TickEvent.PlayerTickEvent.Pre event) {
        apply(event.player());
    }

    public static void apply(Player player) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        // Both hands must hold a glove; a single glove does nothing. Spectators are excluded.
        if (!(main.getItem() instanceof NativeLegacyClimbingGlove)
                || !(off.getItem() instanceof NativeLegacyClimbingGlove)
                || player.isSpectator()) {
            return;
        }

        // Reset before the wall check, so holding both gloves cancels fall damage even in open
        // air.
        player.fallDistance = 0.0D;
        if (!player.horizontalCollision || player.getAbilities().flying) {
            return;
        }

        var efficiency = player.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.EFFICIENCY);
        int left = main.getEnchantments().getLevel(efficiency);
        int right = off.getEnchantments().getLevel(efficiency);
        // The Efficiency bonus needs both gloves enchanted. For example, levels 2 and 3 give 0.2 +
        // 0.025 × 5 = 0.325. Levels 2 and 0 give the base 0.2.
        double speed = 0.2D + (left > 0 && right > 0 ? 0.025D * (left + right) : 0.0D);
        Vec3 velocity = player.getDeltaMovement();
        // The server reads the last input the client sent, and the client reads its own forward
        // impulse zza.
        boolean forward = player instanceof ServerPlayer serverPlayer
                ? serverPlayer.getLastClientInput().forward()
                : player.zza > 0.0F;
        // Forward input climbs at speed, sneaking holds the player still, and any other input
        // slides down at 0.2. Horizontal velocity is kept.
        player.setDeltaMovement(velocity.x, forward ? speed : (player.isShiftKeyDown() ? 0.0D : -0.2D), velocity.z);
        player.setOnGround(true);
        // Durability drops only on the server side, by one per glove for each tick spent climbing.
        if (!player.level().isClientSide()) {
            main.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            off.hurtAndBreak(1, player, EquipmentSlot.OFFHAND);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, lines, flag);
        lines.accept(Component.translatable("tooltip.cqrepoured.legacy_gloves"));
    }
}
