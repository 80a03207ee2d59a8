// Stand-in for Forge's mod launcher mixin bootstrap: a Java agent that starts Mixin and MixinExtras and applies the named mixin configs to loading classes.
package net.minecraftforge.fml.loading;

import com.llamalad7.mixinextras.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public final class MixinAgent {
	public static void premain(String args, Instrumentation inst) throws Exception {
		MixinBootstrap.init();
		// The side is guessed from the launch command's main class, whereas Forge's launcher is
		// told its side.
		boolean server = System.getProperty("sun.java.command", "").startsWith("net.minecraft.server.Main");
		MixinEnvironment.getDefaultEnvironment().setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
		MixinExtrasBootstrap.init();
		for (String config : args == null ? new String[0] : args.split(",")) if (!config.isBlank()) Mixins.addConfiguration(config.trim());
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || redefined != null || name.startsWith("java/") || name.startsWith("jdk/") || name.startsWith("sun/") || name.startsWith("com/sun/")
						|| name.startsWith("org/spongepowered/") || name.startsWith("com/llamalad7/mixinextras/") || name.startsWith("org/objectweb/asm/")) return null;
				try { return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes); }
				catch (Throwable t) { t.printStackTrace(); throw t; }
			}
		});
	}
}
