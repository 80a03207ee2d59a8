// Stand-in for net.minecraft.world.effect.MobEffect: a status effect type (category and colour only).
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	public MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }
	public int getColor() { return color; }
}
