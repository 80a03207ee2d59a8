// Stand-in for net.minecraft.world.item.ItemCooldowns: per-item cooldowns counted in ticks of their owner.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	private record Instance(int startTime, int endTime) {}
	/**
	 * Keyed by item here; the game keys cooldowns by group, taken from a stack's use-cooldown
	 * component or else its item id.
	 */
	private final Map<Item, Instance> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(ItemStack stack) { return getCooldownPercent(stack, 0.0F) > 0.0F; }
	public float getCooldownPercent(ItemStack stack, float partialTick) {
		Instance i = cooldowns.get(stack.getItem());
		if (i == null) return 0.0F;
		float total = i.endTime - i.startTime, left = i.endTime - (tickCount + partialTick);
		return Math.max(0.0F, Math.min(1.0F, left / total));
	}
	public void addCooldown(ItemStack stack, int ticks) { addCooldown(stack.getItem(), ticks); }
	public void addCooldown(Item item, int ticks) { if (ticks > 0) cooldowns.put(item, new Instance(tickCount, tickCount + ticks)); }
	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(i -> i.endTime <= tickCount);
	}
}
