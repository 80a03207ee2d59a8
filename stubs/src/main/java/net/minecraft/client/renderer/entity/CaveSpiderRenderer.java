// Stand-in for net.minecraft.client.renderer.entity.CaveSpiderRenderer: the cavespider as a plain living submission.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.spider.*;

public class CaveSpiderRenderer extends MobRenderer<CaveSpider, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
	/**
	 * Empty model, without the spider renderer's eyes layer or Minecraft's 0.7 scale.
	 */
	public CaveSpiderRenderer(EntityRendererProvider.Context context) { super(context, emptyModel(), 0.49F); }

	@Override public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }
	@Override public Identifier getTextureLocation(LivingEntityRenderState state) { return Identifier.withDefaultNamespace("textures/entity/spider/cave_spider.png"); }
}
