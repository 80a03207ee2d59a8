// Stand-in for net.minecraft.world.item.enchantment.Enchantable: an item's enchantability.
package net.minecraft.world.item.enchantment;

public record Enchantable(int value) {}
