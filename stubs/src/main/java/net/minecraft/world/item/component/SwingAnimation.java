// Stand-in for net.minecraft.world.item.component.SwingAnimation: how and how long an item swings.
package net.minecraft.world.item.component;

public record SwingAnimation(Type type, int duration) {
	public static final SwingAnimation DEFAULT = new SwingAnimation(Type.WHACK, 6);

	public enum Type { NONE, WHACK, STAB }
}
