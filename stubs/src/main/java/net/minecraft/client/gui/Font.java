// Stand-in for net.minecraft.client.gui.Font: fixed-width text metrics (6 px per character, 9 px lines).
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) { return text.length() * 6; }

	public String plainSubstrByWidth(String text, int maxWidth) { return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / 6))); }
}
