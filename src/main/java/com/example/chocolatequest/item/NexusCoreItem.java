/*
 * Defines the block item for a nexus core that animates through GeckoLib. Each item keeps one
 * animation cache, built at construction and returned to GeckoLib on request. One controller
 * always loops a single spin animation. The renderer is supplied through a provider that GeckoLib
 * queries when it needs one. The provider creates the renderer on the first request and keeps that
 * instance.
 */
package com.example.chocolatequest.item;

import com.example.chocolatequest.client.render.item.NexusCoreItemRenderer;
import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class NexusCoreItem extends BlockItem implements GeoItem {
    /**
     * Built once per item from this instance; getAnimatableInstanceCache returns this same object,
     * so animation state persists across calls.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public NexusCoreItem(final Block block, final Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 switches straight to the animation with no blending.
        controllers.add(new AnimationController("controller", 0, (state) -> {
            // The handler sets the same looping spin on every call and returns CONTINUE, so the
            // item never stops spinning.
            state.controller().setAnimation(RawAnimation.begin().thenLoop("animation.nexusblock.spin"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void createGeoRenderer(final Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Starts null and is filled on the first request, so each provider keeps at most one
            // renderer.
            private NexusCoreItemRenderer renderer;

            @Override
            public GeoItemRenderer<?> getGeoItemRenderer() {
                // The first call builds the renderer, and every later call returns that same
                // instance.
                if (this.renderer == null)
                    this.renderer = new NexusCoreItemRenderer();

                return this.renderer;
            }
        });
    }
}
