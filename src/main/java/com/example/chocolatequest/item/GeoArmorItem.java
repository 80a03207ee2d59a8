/*
 * Base of the armour pieces GeckoLib draws (slime, turtle, inquisition): they have no animations,
 * and each hands GeckoLib the renderer its subclass names, built on first request.
 */
package com.example.chocolatequest.item;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.util.GeckoLibUtil;

import hu.belnevik.cqrepoured.forge.item.ArmorItem;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterial;

/**
 * Each item object gets one instance cache, and each createGeoRenderer call hands GeckoLib a new
 * provider object. That provider keeps its own renderer field, so the subclass's factory runs at
 * most once per provider, on its first getGeoArmorRenderer call. Later calls reuse that renderer
 * whatever render state, stack or slot they pass. registerControllers adds no controllers here, so
 * the cache drives no animations.
 */
public abstract class GeoArmorItem extends CQArmorItem implements GeoItem {
    /**
     * Created during field initialisation with this, before the constructor body runs. It is one
     * cache per item object, returned for all of that item's stacks.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Only called from the provider below, not from the constructor, so building a renderer waits
     * until GeckoLib first asks for one.
     */
    private final Supplier<GeoArmorRenderer<?, ?>> rendererFactory;

    protected GeoArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties, Supplier<GeoArmorRenderer<?, ?>> rendererFactory) {
        super(material, type, properties);
        this.rendererFactory = rendererFactory;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoArmorRenderer<?, ?> renderer;

            @Override
            public <S extends HumanoidRenderState> GeoArmorRenderer<?, ?> getGeoArmorRenderer(S renderState, ItemStack stack, EquipmentSlot slot, HumanoidModel<S> original) {
                // Builds on the first request and then returns the same renderer; the arguments
                // passed in are not read.
                if (this.renderer == null) this.renderer = rendererFactory.get();
                return this.renderer;
            }
        });
    }
}
