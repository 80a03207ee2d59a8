/*
 * The king crown's armour model: a humanoid armour model, baked from its own layer definition (no
 * renderer context is at hand where the item asks for it), with every part hidden but the head.
 */
package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public final class NativeCrownArmorModel extends HumanoidModel<HumanoidRenderState> {
    public NativeCrownArmorModel() {
        // Grown by one like the vanilla outer armour layer, so the crown sits over the head.
        super(LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32).bakeRoot());
        setAllVisible(false);
        head.visible = true;
    }
}
