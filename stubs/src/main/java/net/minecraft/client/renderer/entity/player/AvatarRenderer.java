// Stand-in for net.minecraft.client.renderer.entity.player.AvatarRenderer: renders players (wide or slim arms); extractRenderState is a mixin target.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class AvatarRenderer extends LivingEntityRenderer<Avatar, AvatarRenderState, PlayerModel> {
	private final boolean slim;

	public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5F);
		this.slim = slim;
	}

	@Override public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

	@Override
	public void extractRenderState(Avatar avatar, AvatarRenderState state, float partialTick) {
		super.extractRenderState(avatar, state, partialTick);
		HumanoidMobRenderer.extractHumanoid(avatar, state, partialTick);
		// Always true; Minecraft checks the player's cape and model customisation.
		state.showCape = true;
	}

	@Override
	public Identifier getTextureLocation(AvatarRenderState state) { return Identifier.withDefaultNamespace(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png"); }
}
