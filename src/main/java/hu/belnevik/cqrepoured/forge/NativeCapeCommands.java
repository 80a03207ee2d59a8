/*
 * Registers the server command "cqrcape remove" during command registration. The command moves a
 * cape out of the calling player's saddle slot and back into their inventory. It drops the cape in
 * the world through NativeDrops when the inventory cannot take it.
 */
package hu.belnevik.cqrepoured.forge;

import com.example.chocolatequest.item.CapeItem;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public final class NativeCapeCommands {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.<CommandSourceStack>literal("cqrcape").then(Commands.literal("remove").executes(context -> {
            // A source that is not a player makes this throw, so the command fails for it.
            ServerPlayer player = context.getSource().getPlayerOrException();
            ItemStack cape = player.getItemBySlot(EquipmentSlot.SADDLE);
            // A return of 0 reports failure when the slot is empty or holds a non-cape item, and
            // the slot is left untouched.
            if (!(cape.getItem() instanceof CapeItem)) return 0;
            // The slot is cleared before the stack is re-homed, so the same stack never sits in
            // both the slot and the inventory.
            player.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
            if (!player.getInventory().add(cape)) NativeDrops.player(player, cape, false);
            return 1;
        })));
    }
}
