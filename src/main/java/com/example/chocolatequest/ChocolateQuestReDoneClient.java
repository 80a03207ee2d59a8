/*
 * Wires the mod's client-only parts into Forge: a config screen factory, an item model property
 * for the three hook items, one model layer, renderers for entities and block entities, and
 * screens for menus. Forge calls the annotated static methods when it fires each event. configure
 * is the one method that is not subscribed, so the caller must hand it the mod container itself.
 * Both client setup listeners wrap their registry writes in enqueueWork. The renderer methods only
 * map types to factory functions, and Forge later calls those with the context it supplies to
 * build the actual renderers.
 */
package com.example.chocolatequest;

import com.example.chocolatequest.client.gui.BadgeScreen;
import com.example.chocolatequest.client.gui.SpawnerScreen;
import com.example.chocolatequest.client.gui.npceditor.GuiCQREntity;
import com.example.chocolatequest.client.gui.npceditor.GuiMerchant;
import com.example.chocolatequest.client.model.entity.ModelCannonBall;
import com.example.chocolatequest.client.render.ForceFieldNexusRenderer;
import com.example.chocolatequest.client.render.NexusCoreRenderer;
import com.example.chocolatequest.client.render.RenderCQRBoarman;
import com.example.chocolatequest.client.render.RenderCQRDummy;
import com.example.chocolatequest.client.render.RenderCQRDwarf;
import com.example.chocolatequest.client.render.RenderCQREnderman;
import com.example.chocolatequest.client.render.RenderCQRGoblin;
import com.example.chocolatequest.client.render.RenderCQRGolem;
import com.example.chocolatequest.client.render.RenderCQRGremlin;
import com.example.chocolatequest.client.render.RenderCQRHuman;
import com.example.chocolatequest.client.render.RenderCQRIllager;
import com.example.chocolatequest.client.render.RenderCQRMandril;
import com.example.chocolatequest.client.render.RenderCQRMinotaur;
import com.example.chocolatequest.client.render.RenderCQRMummy;
import com.example.chocolatequest.client.render.RenderCQRNPC;
import com.example.chocolatequest.client.render.RenderCQROgre;
import com.example.chocolatequest.client.render.RenderCQROrc;
import com.example.chocolatequest.client.render.RenderCQRPirate;
import com.example.chocolatequest.client.render.RenderCQRPirateCaptain;
import com.example.chocolatequest.client.render.RenderCQRSkeleton;
import com.example.chocolatequest.client.render.RenderCQRSpectre;
import com.example.chocolatequest.client.render.RenderCQRTriton;
import com.example.chocolatequest.client.render.RenderCQRWalker;
import com.example.chocolatequest.client.render.RenderCQRZombie;
import com.example.chocolatequest.client.render.boss.CQBullRenderer;
import com.example.chocolatequest.client.render.boss.CQExterminatorRenderer;
import com.example.chocolatequest.client.render.boss.CQIceBullRenderer;
import com.example.chocolatequest.client.render.boss.RenderCQRDragon;
import com.example.chocolatequest.client.render.boss.RenderCQREndermenace;
import com.example.chocolatequest.client.render.boss.RenderCQRGiantTortoise;
import com.example.chocolatequest.client.render.boss.RenderCQRMonking;
import com.example.chocolatequest.client.render.boss.RenderCQRShulkerGolem;
import com.example.chocolatequest.client.render.boss.RenderCQRWalkerKing;
import com.example.chocolatequest.client.render.entity.RenderLaser;
import com.example.chocolatequest.client.render.entity.projectile.RenderHookShotHook;
import com.example.chocolatequest.client.render.entity.projectile.RenderProjectileCannonBall;
import com.example.chocolatequest.client.render.entity.projectile.RenderSpiderHook;
import com.example.chocolatequest.client.render.npc.RenderCQRMerchant;
import com.example.chocolatequest.client.render.npc.RenderCQRMonk;
import com.example.chocolatequest.client.render.npc.RenderCQRPrisonerKnight;
import com.example.chocolatequest.client.renderer.EntityCQRBoarmageRenderer;
import com.example.chocolatequest.client.renderer.EntityCQRLichRenderer;
import com.example.chocolatequest.client.renderer.EntityCQRNecromancerRenderer;
import com.example.chocolatequest.inventory.ContainerCQRMerchant;
import com.example.chocolatequest.registry.ModBlockEntities;
import com.example.chocolatequest.registry.ModEntities;
import com.example.chocolatequest.registry.ModItems;
import com.example.chocolatequest.registry.ModMenuTypes;

import hu.belnevik.cqrepoured.forge.client.NativeConfigScreen;
import hu.belnevik.cqrepoured.forge.client.NativeItemProperties;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ParrotRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribes this class's annotated static methods for the "cqrepoured" mod id, only on the client
 * dist, so none of these rendering or screen classes are touched on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public class ChocolateQuestReDoneClient {

    /**
     * Registers a config screen factory on the given container, so the mod list can open
     * NativeConfigScreen for this mod. The factory passes the arguments the handler gives it
     * straight to NativeConfigScreen's constructor. Nothing in this class calls this method, so it
     * only takes effect if the mod's setup code invokes it with its own container.
     */
    public static void configure(ModContainer container) {
        container.registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(NativeConfigScreen::new));
    }

    @SubscribeEvent
    static void onClientSetup(final FMLClientSetupEvent event) {
        // FMLClientSetupEvent can be handled on parallel loading threads, and enqueueWork moves
        // the property registration onto the main thread, where writing to the shared item
        // property table is done one item at a time.
        event.enqueueWork(() -> {
            // Reports 1.0 while an entity is actively using this exact stack and 0.0 otherwise.
            // The check is by reference, so an identical copy in another slot still gives 0.0. For
            // example, a player holding right-click with the hookshot has getUseItem() return that
            // same stack, giving 1.0. An item drawn with no entity, such as in a GUI slot, gets
            // null and so 0.0.
            NativeItemProperties.register(
                    ModItems.HOOKSHOT.get(), Identifier.fromNamespaceAndPath("cqrepoured", "hook_out"),
                    (stack, level, entity, seed) -> entity != null && entity.getUseItem() == stack ? 1.0F : 0.0F);
            // Uses the same "hook_out" id and predicate as the hookshot, so one model override
            // name works for all three hook items.
            NativeItemProperties.register(
                    ModItems.LONGSHOT.get(), Identifier.fromNamespaceAndPath("cqrepoured", "hook_out"),
                    (stack, level, entity, seed) -> entity != null && entity.getUseItem() == stack ? 1.0F : 0.0F);
            // The spider hook is the last of the three items given the shared "hook_out" property.
            NativeItemProperties.register(
                    ModItems.SPIDER_HOOK.get(), Identifier.fromNamespaceAndPath("cqrepoured", "hook_out"),
                    (stack, level, entity, seed) -> entity != null && entity.getUseItem() == stack ? 1.0F : 0.0F);
        });

        // Runs on the event thread right away, not inside the enqueued work, so this line can
        // print before the property registration has happened.
        ChocolateQuestReDone.LOGGER.info("HELLO FROM CLIENT SETUP");
    }


    /**
     * Model layer definitions go into a separate event from the renderers. The layer under a given
     * key only exists if it is registered here.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Ties the key that RenderProjectileCannonBall exposes to ModelCannonBall's layer builder.
        // It is the only custom layer this class registers.
        event.registerLayerDefinition(RenderProjectileCannonBall.LAYER_LOCATION, ModelCannonBall::createBodyLayer);

    }

    /**
     * Maps each entity type to a renderer factory that takes the renderer context. Each type needs
     * an entry here to get a renderer, and several types share one renderer class, for example the
     * gremlin and the gremlin shaman, or the two laser types.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CQR_DRAGON.get(), RenderCQRDragon::new);
        event.registerEntityRenderer(ModEntities.CQ_ZOMBIE.get(), RenderCQRZombie::new);
        event.registerEntityRenderer(ModEntities.CQ_SKELETON.get(), RenderCQRSkeleton::new);
        event.registerEntityRenderer(ModEntities.CQ_SPECTER.get(), RenderCQRSpectre::new);
        event.registerEntityRenderer(ModEntities.CQ_ENDERMAN.get(), RenderCQREnderman::new);
        event.registerEntityRenderer(ModEntities.CQ_PIRATE.get(), RenderCQRPirate::new);
        event.registerEntityRenderer(ModEntities.CQ_PIRATE_CAPTAIN.get(), RenderCQRPirateCaptain::new);
        // Reuses the stock parrot renderer for the pirate parrot, so the entity type's class has
        // to fit ParrotRenderer's type parameter for this line to compile.
        event.registerEntityRenderer(ModEntities.CQ_PIRATE_PARROT.get(), ParrotRenderer::new);
        event.registerEntityRenderer(ModEntities.CQ_GREMLIN.get(), RenderCQRGremlin::new);
        // The shaman gets the plain gremlin renderer, so it looks the same as CQ_GREMLIN unless
        // that renderer checks the entity itself.
        event.registerEntityRenderer(ModEntities.GREMLIN_SHAMAN.get(), RenderCQRGremlin::new);
        event.registerEntityRenderer(ModEntities.CQ_BOARMAN.get(), RenderCQRBoarman::new);
        event.registerEntityRenderer(ModEntities.CQ_DUMMY.get(), RenderCQRDummy::new);
        event.registerEntityRenderer(ModEntities.CQ_DWARF.get(), RenderCQRDwarf::new);
        event.registerEntityRenderer(ModEntities.CQ_GOBLIN.get(), RenderCQRGoblin::new);
        event.registerEntityRenderer(ModEntities.CQ_GOLEM.get(), RenderCQRGolem::new);
        event.registerEntityRenderer(ModEntities.CQ_HUMAN.get(), RenderCQRHuman::new);
        event.registerEntityRenderer(ModEntities.CQ_ILLAGER.get(), RenderCQRIllager::new);
        event.registerEntityRenderer(ModEntities.CQ_MANDRIL.get(), RenderCQRMandril::new);
        event.registerEntityRenderer(ModEntities.CQ_MINOTAUR.get(), RenderCQRMinotaur::new);
        event.registerEntityRenderer(ModEntities.CQ_MUMMY.get(), RenderCQRMummy::new);
        event.registerEntityRenderer(ModEntities.CQ_NPC.get(), RenderCQRNPC::new);
        event.registerEntityRenderer(ModEntities.CQ_OGRE.get(), RenderCQROgre::new);
        event.registerEntityRenderer(ModEntities.CQ_ORC.get(), RenderCQROrc::new);
        event.registerEntityRenderer(ModEntities.CQ_TRITON.get(), RenderCQRTriton::new);
        event.registerEntityRenderer(ModEntities.CQ_WALKER.get(), RenderCQRWalker::new);
        event.registerEntityRenderer(ModEntities.CQ_BULL.get(), CQBullRenderer::new);
        event.registerEntityRenderer(ModEntities.CQ_ICE_BULL.get(), CQIceBullRenderer::new);
        event.registerEntityRenderer(ModEntities.PROJECTILE_HOOKSHOT.get(), RenderHookShotHook::new);
        event.registerEntityRenderer(ModEntities.PROJECTILE_SPIDER_HOOK.get(), RenderSpiderHook::new);
        event.registerEntityRenderer(ModEntities.CQR_POTION.get(), ThrownItemRenderer::new);
        // NoopRenderer draws nothing, so bullets have no visible model of their own.
        event.registerEntityRenderer(ModEntities.PROJECTILE_BULLET.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_PROJECTILE.get(), ThrownItemRenderer::new);
        // Uses ThrownItemRenderer's (context, scale, fullBright) constructor. The plain ::new form
        // uses scale 1.0 with normal lighting, while here the orb is drawn at 1.8 times that size
        // at full brightness whatever the world light.
        event.registerEntityRenderer(ModEntities.ENDER_CALAMITY_ORB.get(), context -> new ThrownItemRenderer<>(context, 1.8F, true));
        event.registerEntityRenderer(ModEntities.ENDER_BLOCK_PROJECTILE.get(), context -> new ThrownItemRenderer<>(context, 2.0F, true));
        event.registerEntityRenderer(ModEntities.POISON_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.WIND_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.FLYING_HEART.get(), ThrownItemRenderer::new);
        // The bubble trap is the largest thrown-item sprite at 3.0 times the default size, also at
        // full brightness.
        event.registerEntityRenderer(ModEntities.BUBBLE_TRAP.get(), context -> new ThrownItemRenderer<>(context, 3.0F, true));
        event.registerEntityRenderer(ModEntities.EXTERMINATOR.get(), CQExterminatorRenderer::new);
        event.registerEntityRenderer(ModEntities.LICH.get(), EntityCQRLichRenderer::new);
        event.registerEntityRenderer(ModEntities.NECROMANCER.get(), EntityCQRNecromancerRenderer::new);
        event.registerEntityRenderer(ModEntities.BOARMAGE.get(), EntityCQRBoarmageRenderer::new);
        event.registerEntityRenderer(ModEntities.MONKING.get(), RenderCQRMonking::new);
        event.registerEntityRenderer(ModEntities.WALKER_KING.get(), RenderCQRWalkerKing::new);
        event.registerEntityRenderer(ModEntities.GIANT_TORTOISE.get(), RenderCQRGiantTortoise::new);
        event.registerEntityRenderer(ModEntities.ENDERMENACE.get(), RenderCQREndermenace::new);
        event.registerEntityRenderer(ModEntities.SHULKER_GOLEM.get(), RenderCQRShulkerGolem::new);
        event.registerEntityRenderer(ModEntities.CQ_MONK.get(), RenderCQRMonk::new);
        event.registerEntityRenderer(ModEntities.CQ_MERCHANT.get(), RenderCQRMerchant::new);
        event.registerEntityRenderer(ModEntities.CQ_PRISONER_KNIGHT.get(), RenderCQRPrisonerKnight::new);
        // The hand laser and the Endermenace laser both use RenderLaser, so any change to that
        // renderer affects both.
        event.registerEntityRenderer(ModEntities.EXTERMINATOR_HAND_LASER.get(), RenderLaser::new);
        event.registerEntityRenderer(ModEntities.ENDERMENACE_LASER.get(), RenderLaser::new);
        event.registerEntityRenderer(ModEntities.PROJECTILE_CANNON_BALL.get(), RenderProjectileCannonBall::new);

        // Block entity renderers are registered in the same RegisterRenderers event. These lambdas
        // do the same as constructor references and build one renderer from the supplied context.
        event.registerBlockEntityRenderer(ModBlockEntities.FORCE_FIELD_NEXUS.get(), context -> new ForceFieldNexusRenderer(context));
        event.registerBlockEntityRenderer(ModBlockEntities.NEXUS_CORE.get(), context -> new NexusCoreRenderer(context));
    }

    /**
     * A second listener for the same FMLClientSetupEvent as onClientSetup. Nothing shown here
     * fixes which of the two runs first, so neither should depend on the other's work.
     */
    @SubscribeEvent
    public static void registerScreens(final FMLClientSetupEvent event) {
        // Runs the screen registrations on the main thread, for the same reason as the item
        // property registrations above.
        event.enqueueWork(() -> {
            // Each factory receives the opened menu, the player's inventory and the title, and
            // builds the screen shown when a menu of that type opens on the client.
            MenuScreens.register(ModMenuTypes.BADGE.get(), (menu, inv, title) -> new BadgeScreen(menu, inv, title));
            MenuScreens.register(ModMenuTypes.CQR_ENTITY_EDITOR.get(), (menu, inv, title) -> new GuiCQREntity(menu, inv, title));
            // The merchant menu type is declared with MerchantMenu, so the menu is narrowed to the mod's container here
            MenuScreens.register(ModMenuTypes.CQR_MERCHANT.get(), (menu, inv, title) -> new GuiMerchant((ContainerCQRMerchant) menu, inv, title));
            // The last screen mapping. A menu type with no registered screen has no screen to show
            // when it is opened on the client.
            MenuScreens.register(ModMenuTypes.SPAWNER_MENU.get(), (menu, inv, title) -> new SpawnerScreen(menu, inv, title));
        });
    }
}
