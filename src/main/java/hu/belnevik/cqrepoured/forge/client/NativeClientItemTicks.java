/*
 * A client-only hook that runs after each player tick. For the local player, if a teleport stone
 * is held in the main hand, it calls the stone's client inventory tick with the selected slot and
 * true. Other players, and stones held anywhere else, are ignored.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.item.TeleportStoneItem;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeClientItemTicks {
    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent.Post event) {
        if (event.player() instanceof LocalPlayer player) {
            ItemStack stack = player.getMainHandItem();
            if (stack.getItem() instanceof TeleportStoneItem stone) {
                stone.cqClientInventoryTick(stack, player.level(), player,
                        player.getInventory().getSelectedSlot(), true);
            }
        }
    }

    private NativeClientItemTicks() {
    }
}
