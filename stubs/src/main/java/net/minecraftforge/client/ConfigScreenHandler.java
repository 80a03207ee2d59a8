// Stand-in for net.minecraftforge.client.ConfigScreenHandler: the extension point a mod registers to offer a config screen.
package net.minecraftforge.client;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;

public final class ConfigScreenHandler {
	public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) {}
}
