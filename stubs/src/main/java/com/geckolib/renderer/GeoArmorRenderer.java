// Stand-in for com.geckolib.renderer.GeoArmorRenderer: GeckoLib's pipeline for an armour item worn by a humanoid.
package com.geckolib.renderer;

import com.geckolib.animatable.*;
import com.geckolib.model.*;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.jspecify.annotations.*;

public class GeoArmorRenderer<T extends Item & GeoItem, R extends HumanoidRenderState & GeoRenderState> implements GeoRenderer<T, GeoArmorRenderer.RenderData<T>, R> {
	public record RenderData<T>(ItemStack itemStack, EquipmentSlot slot, @Nullable LivingEntity wearer) {}

	protected final GeoModel<T> model;
	protected final List<GeoRenderLayer<T, RenderData<T>, R>> renderLayers = new ArrayList<>();

	public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

	@Override public GeoModel<T> getGeoModel() { return model; }
	@Override public List<GeoRenderLayer<T, RenderData<T>, R>> getRenderLayers() { return renderLayers; }
	@SuppressWarnings("unchecked")
	@Override public R createRenderState(T animatable, RenderData<T> data) { return (R) new HumanoidRenderState(); }
	@Override public long getInstanceId(T animatable, RenderData<T> data) { return System.identityHashCode(animatable); }
	@Override public int getPackedLight(R state) { return state.lightCoords; }

	@SuppressWarnings("unchecked")
	public R extractArmorState(ItemStack stack, EquipmentSlot slot, @Nullable LivingEntity wearer, float partialTick) {
		RenderData<T> data = new RenderData<>(stack, slot, wearer);
		R state = createRenderState((T) stack.getItem(), data);
		if (wearer != null) {
			LivingEntityRenderer.extractLiving(wearer, state, partialTick);
			HumanoidMobRenderer.extractHumanoid(wearer, state, partialTick);
		}
		fillRenderState((T) stack.getItem(), data, state, partialTick);
		return state;
	}

	public void submitArmor(R state, PoseStack pose, SubmitNodeCollector nodes) { performRenderPass(state, pose, nodes, null); }
}
