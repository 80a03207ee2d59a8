/*
 * Overloads for checking and starting item cooldowns. The Item overloads build the item's default
 * stack and pass that to ItemCooldowns, so every cooldown call here works through a stack.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;

public final class NativeCooldowns {
    public static boolean active(ItemCooldowns cooldowns, ItemStack stack) { return cooldowns.isOnCooldown(stack); }
    /**
     * Uses the item's default stack, so stack-specific data plays no part in the check.
     */
    public static boolean active(ItemCooldowns cooldowns, Item item) { return active(cooldowns, item.getDefaultInstance()); }
    public static void add(ItemCooldowns cooldowns, ItemStack stack, int ticks) { cooldowns.addCooldown(stack, ticks); }
    public static void add(ItemCooldowns cooldowns, Item item, int ticks) { cooldowns.addCooldown(item.getDefaultInstance(), ticks); }
    private NativeCooldowns() {}
}
