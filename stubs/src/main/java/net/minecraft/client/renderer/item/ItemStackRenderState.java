// Stand-in for net.minecraft.client.renderer.item.ItemStackRenderState: the model layers (with tints) an item resolved to for one draw.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemStackRenderState {
	public record Layer(Identifier model, int[] tints) {}

	public final List<Layer> layers = new ArrayList<>();
	public ItemStack stack = ItemStack.EMPTY;
	/** A special model's own drawing, in place of the plain item. */
	public BiConsumer<PoseStack, SubmitNodeCollector> special;

	public boolean isEmpty() { return layers.isEmpty(); }
	public void clear() { layers.clear(); stack = ItemStack.EMPTY; special = null; }
	public void submit(PoseStack pose, SubmitNodeCollector nodes, int light, int overlay) {
		if (special != null) special.accept(pose, nodes);
		else if (!isEmpty()) nodes.submitItem(stack, pose, light, overlay);
	}
}
