// Stand-in for net.minecraft.ChatFormatting: the text colours the mod's tooltips use.
package net.minecraft;

public enum ChatFormatting {
    BLUE, GRAY
}
