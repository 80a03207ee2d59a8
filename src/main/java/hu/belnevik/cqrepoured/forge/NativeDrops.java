/*
 * Helpers that drop or spawn item stacks in the world. On a non-server level they return null and
 * spawn nothing.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Prediction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class NativeDrops {
    public static ItemEntity player(Player player, ItemStack stack, boolean randomThrow) {
        // The player drops with server-only prediction. Callers such as the cape command ignore
        // the returned entity.
        return player.level() instanceof ServerLevel ? player.drop(stack, randomThrow, Prediction.SERVER_ONLY) : null;
    }
    public static ItemEntity spawn(Entity entity, ItemStack stack) {
        // spawnAtLocation needs the server level, taken from the pattern match.
        return entity.level() instanceof ServerLevel level ? entity.spawnAtLocation(level, stack) : null;
    }
    public static ItemEntity spawn(Entity entity, ItemLike item) {
        // Wraps the item in a new stack of count one.
        return spawn(entity, new ItemStack(item));
    }
    private NativeDrops() {}
}
