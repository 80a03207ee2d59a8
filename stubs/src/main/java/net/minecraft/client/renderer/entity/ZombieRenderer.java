// Stand-in for net.minecraft.client.renderer.entity.ZombieRenderer: the humanoid renderer of zombies.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.zombie.*;

public class ZombieRenderer extends HumanoidMobRenderer<Zombie, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	/**
	 * Adult model only, without Minecraft's baby model or armour layer.
	 */
	public ZombieRenderer(EntityRendererProvider.Context context) { super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F); }

	@Override public HumanoidRenderState createRenderState() { return new HumanoidRenderState(); }
	@Override public Identifier getTextureLocation(HumanoidRenderState state) { return Identifier.withDefaultNamespace("textures/entity/zombie/zombie.png"); }
}
