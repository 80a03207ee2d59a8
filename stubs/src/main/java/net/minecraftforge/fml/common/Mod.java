// Stand-in for net.minecraftforge.fml.common.Mod: marks the mod class and (nested) the automatic event subscribers.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface EventBusSubscriber {
		String modid() default "";
		Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
	}
}
