/*
 * Registers client-side renderers for the mod's entity types when Forge fires its
 * renderer-registration event, pairing each entity type with a renderer factory. Several entities
 * reuse vanilla renderers (slime, cave spider, thrown item). Two projectiles get a thrown-item
 * renderer built with a scale of 1.8 or 2.0 and the full-bright flag set.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.example.chocolatequest.client.render.RenderShelob;
import com.example.chocolatequest.client.render.boss.CQExterminatorRenderer;
import com.example.chocolatequest.client.render.entity.RenderLaser;
import com.example.chocolatequest.client.render.entity.mounts.RenderGiantSilverfishGreen;
import com.example.chocolatequest.client.render.entity.mounts.RenderGiantSilverfishNormal;
import com.example.chocolatequest.client.render.entity.mounts.RenderGiantSilverfishRed;
import com.example.chocolatequest.client.render.layer.CustomCapeLayer;
import com.example.chocolatequest.entity.client.CQRSpecterLordRenderer;
import com.example.chocolatequest.registry.ModEntities;

import net.minecraft.client.renderer.entity.CaveSpiderRenderer;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the physical client only, so these renderer classes are never referenced on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(modid = "cqrepoured", value = Dist.CLIENT)
public final class NativeLegacyRenderRegistration
{
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event)
	{
		event.registerEntityRenderer(ModEntities.HEALING_SLIME.get(), SlimeRenderer::new);
		event.registerEntityRenderer(ModEntities.SHELOB.get(), RenderShelob::new);
		event.registerEntityRenderer(ModEntities.SPIDER_MINION.get(), CaveSpiderRenderer::new);
		event.registerEntityRenderer(ModEntities.WEB_PROJECTILE.get(), ThrownItemRenderer::new);
		// A lambda is needed here because the scaled ThrownItemRenderer constructor takes more
		// than the context, so a plain constructor reference will not fit.
		event.registerEntityRenderer(
				ModEntities.ENDER_CALAMITY_ORB.get(), context -> new ThrownItemRenderer<>(context, 1.8F, true));
		event.registerEntityRenderer(
				ModEntities.ENDER_BLOCK_PROJECTILE.get(), context -> new ThrownItemRenderer<>(context, 2.0F, true));
		event.registerEntityRenderer(ModEntities.EXTERMINATOR.get(), CQExterminatorRenderer::new);
		// Both laser entity types share the same renderer class.
		event.registerEntityRenderer(ModEntities.EXTERMINATOR_HAND_LASER.get(), RenderLaser::new);
		event.registerEntityRenderer(ModEntities.ENDERMENACE_LASER.get(), RenderLaser::new);
		event.registerEntityRenderer(ModEntities.SPECTER_LORD.get(), CQRSpecterLordRenderer::new);
		event.registerEntityRenderer(ModEntities.GIANT_SILVERFISH_NORMAL.get(), RenderGiantSilverfishNormal::new);
		event.registerEntityRenderer(ModEntities.GIANT_SILVERFISH_RED.get(), RenderGiantSilverfishRed::new);
		event.registerEntityRenderer(ModEntities.GIANT_SILVERFISH_GREEN.get(), RenderGiantSilverfishGreen::new);
	}

	/** Gives each player skin's renderer the cape layer once; it draws only while a cape is worn. */
	@SubscribeEvent
	public static void addLayers(EntityRenderersEvent.AddLayers event)
	{
		for (String skin : event.getSkins())
		{
			event.getSkin(skin).addLayer(new CustomCapeLayer(event.getSkin(skin)));
		}
	}
}
