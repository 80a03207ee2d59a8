// Stand-in for net.minecraft.client.Screenshot: writes a blank PNG of the target's size into screenshots/ (no pixels are drawn).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.*;
import java.awt.image.*;
import java.io.*;
import java.util.function.*;
import javax.imageio.*;
import net.minecraft.network.chat.*;

public final class Screenshot {
	public static void grab(File gameDirectory, String name, RenderTarget target, int downscale, Consumer<Component> callback) {
		File file = new File(new File(gameDirectory, "screenshots"), name);
		try {
			file.getParentFile().mkdirs();
			int scale = Math.max(1, downscale);
			ImageIO.write(new BufferedImage(Math.max(1, target.width / scale), Math.max(1, target.height / scale), BufferedImage.TYPE_INT_ARGB), "png", file);
			// A plain literal message; the game sends a translatable one that links the file.
			callback.accept(Component.literal("Saved screenshot as " + file.getName()));
		} catch (Exception e) {
			callback.accept(Component.literal("Couldn't save screenshot: " + e.getMessage()));
		}
	}

	private Screenshot() {}
}
