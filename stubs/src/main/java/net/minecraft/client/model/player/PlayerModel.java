// Stand-in for net.minecraft.client.model.player.PlayerModel: the humanoid model of avatars.
package net.minecraft.client.model.player;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.rendertype.*;

public class PlayerModel extends HumanoidModel<AvatarRenderState> {
	/**
	 * slim is ignored here, unlike vanilla.
	 */
	public PlayerModel(ModelPart root, boolean slim) { super(root, RenderTypes::entityTranslucent); }
}
