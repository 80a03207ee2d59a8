/*
 * GeckoLib armor renderer for CQR items. It hands out NativeCQRArmorState render states and, after
 * GeckoLib positions the bones, applies NativeGeoModel's adjustments to the same snapshots.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.animatable.GeoItem;
import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.item.Item;

/** Generic armor base; applies the CQR model's bone adjustments after GeckoLib's own. */
public class NativeGeoArmorRenderer<T extends Item & GeoItem> extends GeoArmorRenderer<T, HumanoidRenderState> {
    public NativeGeoArmorRenderer(NativeGeoModel<T> model) {
        super(model);
    }

    @Override
    public NativeCQRArmorState createRenderState(T animatable, RenderData<T> renderData) {
        return new NativeCQRArmorState();
    }

    /**
     * The super call comes first, so NativeGeoModel.apply works on bones GeckoLib has already
     * placed and its changes are not overwritten in this pass.
     */
    @Override
    public void adjustModelBonesForRender(RenderPassInfo<HumanoidRenderState> passInfo, BoneSnapshots boneSnapshots) {
        super.adjustModelBonesForRender(passInfo, boneSnapshots);
        NativeGeoModel.apply(passInfo.renderState(), boneSnapshots);
    }
}
