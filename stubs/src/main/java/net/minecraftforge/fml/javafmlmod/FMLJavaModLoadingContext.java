// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: what a mod's constructor receives (its mod bus group; configs it registers).
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.fml.config.*;

public final class FMLJavaModLoadingContext {
	private final BusGroup modBusGroup;
	private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

	public FMLJavaModLoadingContext(BusGroup modBusGroup) { this.modBusGroup = modBusGroup; }
	public BusGroup getModBusGroup() { return modBusGroup; }
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}
