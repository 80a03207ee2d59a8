/*
 * GeckoLib block-entity renderer for CQR blocks. It supplies NativeCQRBlockState render states and
 * layers NativeGeoModel's bone adjustments on top of GeckoLib's for each render pass.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;

public class NativeGeoBlockRenderer<T extends BlockEntity & GeoAnimatable> extends GeoBlockRenderer<T, NativeCQRBlockState> {
    public NativeGeoBlockRenderer(BlockEntityRendererProvider.Context context, NativeGeoModel<T> model) {
        super(context, model);
    }

    @Override
    public NativeCQRBlockState createRenderState() {
        return new NativeCQRBlockState();
    }

    /**
     * Calling super first lets NativeGeoModel.apply adjust bones GeckoLib has already positioned,
     * so its changes stand for this pass.
     */
    @Override
    public void adjustModelBonesForRender(RenderPassInfo<NativeCQRBlockState> passInfo, BoneSnapshots boneSnapshots) {
        super.adjustModelBonesForRender(passInfo, boneSnapshots);
        NativeGeoModel.apply(passInfo.renderState(), boneSnapshots);
    }
}
