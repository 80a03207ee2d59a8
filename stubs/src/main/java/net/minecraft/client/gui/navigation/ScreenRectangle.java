// Stand-in for net.minecraft.client.gui.navigation.ScreenRectangle: an axis-aligned screen area.
package net.minecraft.client.gui.navigation;

public record ScreenRectangle(int left, int top, int width, int height) {
	public ScreenRectangle intersection(ScreenRectangle o) {
		int l = Math.max(left, o.left), t = Math.max(top, o.top), r = Math.min(left + width, o.left + o.width), b = Math.min(top + height, o.top + o.height);
		return l < r && t < b ? new ScreenRectangle(l, t, r - l, b - t) : null;
	}
}
