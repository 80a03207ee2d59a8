/*
 * The mod's entry class: puts the deferred registers on the mod bus group, registers the common
 * config, installs the attachments and the payload channel, and logs the registered counts at
 * common setup.
 */
package com.example.chocolatequest;

import com.example.chocolatequest.registry.ModAttachments;
import com.example.chocolatequest.registry.ModBlockEntities;
import com.example.chocolatequest.registry.ModBlocks;
import com.example.chocolatequest.registry.ModEntities;
import com.example.chocolatequest.registry.ModItems;
import com.example.chocolatequest.registry.ModMenuTypes;
import com.mojang.logging.LogUtils;

import hu.belnevik.cqrepoured.forge.NativeNetwork;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * The id given here is the namespace that count matches on, so the logged totals count only
 * registry entries whose ids use this same mod id.
 */
@Mod("cqrepoured")
public class ChocolateQuestReDone {
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The loading context supplies the mod bus group. All five deferred registers are attached to
     * it here, before any registry event fires, so their entries are added when those events run.
     */
    public ChocolateQuestReDone(FMLJavaModLoadingContext context) {
        BusGroup group = context.getModBusGroup();
        ModBlocks.BLOCKS.register(group);
        ModItems.ITEMS.register(group);
        ModBlockEntities.BLOCK_ENTITIES.register(group);
        ModMenuTypes.MENUS.register(group);
        ModEntities.ENTITY_TYPES.register(group);
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModAttachments.install();
        NativeNetwork.install(group);
        // By common setup the registry events have run, so the three totals include what the
        // deferred registers added. The listener only logs and changes no state.
        FMLCommonSetupEvent.getBus(group).addListener(event -> LOGGER.info("Registered {} items, {} blocks and {} entity types",
                count(BuiltInRegistries.ITEM), count(BuiltInRegistries.BLOCK), count(BuiltInRegistries.ENTITY_TYPE)));
    }

    /**
     * Counts ids by namespace alone, so an entry added under "cqrepoured" from any source is
     * counted. For example, ids cqrepoured:a, cqrepoured:b and minecraft:stone give 2.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("cqrepoured")).count();
    }
}
