/*
 * The shared renderer of the mod's biped mobs. It copies the built-in-cape hook into the render
 * state for CapeGeoLayer, and its armour layer carries the worn armour in the EQUIPMENT_BY_SLOT
 * ticket at extraction and draws each piece in the render pass: GeckoLib armour through the item's
 * own armour renderer, other armour with the humanoid model the item's client extensions give (the
 * crown's head-only model) and the texture of its equipment asset.
 */
package com.example.chocolatequest.client.render;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.constant.DataTickets;
import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.belnevik.cqrepoured.forge.client.NativeCQRRenderState;
import hu.belnevik.cqrepoured.forge.client.NativeClientProbe;
import hu.belnevik.cqrepoured.forge.client.NativeGeoEntityRenderer;
import hu.belnevik.cqrepoured.forge.client.NativeGeoModel;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public abstract class RenderCQRBipedBaseGeo<T extends AbstractEntityCQR> extends NativeGeoEntityRenderer<T> {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /** The default armour model, as the vanilla armour layer inflates it: every box grown by one. */
    private final HumanoidModel<HumanoidRenderState> armorModel = new HumanoidModel<>(
            LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32).bakeRoot());

    protected RenderCQRBipedBaseGeo(EntityRendererProvider.Context context, NativeGeoModel<T> model) {
        super(context, model);
        addRenderLayer(new GeoRenderLayer<>(this) {
            @Override
            public void addRenderData(T entity, Void relatedObject, NativeCQRRenderState state, float partialTick) {
                Map<EquipmentSlot, ItemStack> worn = new EnumMap<>(EquipmentSlot.class);
                for (EquipmentSlot slot : ARMOR_SLOTS) {
                    if (!entity.getItemBySlot(slot).isEmpty()) {
                        worn.put(slot, entity.getItemBySlot(slot).copy());
                    }
                }
                state.addGeckolibData(DataTickets.EQUIPMENT_BY_SLOT, worn);
            }

            @Override
            public void submitRenderTask(RenderPassInfo<NativeCQRRenderState> info, SubmitNodeCollector nodes) {
                info.renderState().getOrDefaultGeckolibData(DataTickets.EQUIPMENT_BY_SLOT, Map.of())
                        .forEach((slot, stack) -> submitArmor(info, nodes, slot, stack));
            }
        });
    }

    /** False by default; RenderCQRGremlin answers true for shamans. */
    protected boolean shouldRenderBuiltInCape(T entity) {
        return false;
    }

    @Override
    public void addRenderData(T entity, Void relatedObject, NativeCQRRenderState state, float partialTick) {
        // CapeGeoLayer reads this copy in the render pass, when the entity is no longer at hand.
        state.renderBuiltInCape = shouldRenderBuiltInCape(entity);
    }

    private void submitArmor(RenderPassInfo<NativeCQRRenderState> info, SubmitNodeCollector nodes, EquipmentSlot slot, ItemStack stack) {
        NativeCQRRenderState state = info.renderState();
        GeoArmorRenderer<?, ?> geo = GeoRenderProvider.of(stack).getGeoArmorRenderer(null, stack, slot, null);
        Model<?> model = null;
        if (geo != null) {
            submitGeo(geo, stack, slot, state.getOrDefaultGeckolibData(DataTickets.PARTIAL_TICK, 0.0F), info.poseStack(), nodes);
        } else {
            var equippable = stack.get(DataComponents.EQUIPPABLE);
            if (equippable == null || equippable.assetId().isEmpty()) {
                return;
            }
            var asset = equippable.assetId().get().identifier();
            model = IClientItemExtensions.of(stack).getHumanoidArmorModel(state, stack, slot, armorModel);
            // The armour model is posed from a humanoid state of its own; the geo mob has none.
            nodes.submitModel((Model<Object>) model, new HumanoidRenderState(), info.poseStack(),
                    model.renderType(asset.withPath("textures/entity/equipment/humanoid/" + asset.getPath() + ".png")),
                    info.packedLight(), OverlayTexture.NO_OVERLAY, -1);
        }
        // Pieces are drawn in the mob's model space rather than on a bone, so no bone is reported.
        if (slot == EquipmentSlot.HEAD) {
            NativeClientProbe.armorSubmitted(stack, null, model);
        }
    }

    private static <A extends Item & GeoItem, R extends HumanoidRenderState & GeoRenderState> void submitGeo(
            GeoArmorRenderer<A, R> renderer, ItemStack stack, EquipmentSlot slot, float partialTick, PoseStack pose, SubmitNodeCollector nodes) {
        renderer.submitArmor(renderer.extractArmorState(stack, slot, null, partialTick), pose, nodes);
    }
}
