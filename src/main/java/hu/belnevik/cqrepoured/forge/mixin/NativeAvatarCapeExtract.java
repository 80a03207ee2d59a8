/*
 * Runs after the vanilla avatar renderer has filled its render state. It looks at the avatar's
 * saddle slot and, when that slot holds a CapeItem, builds a cape texture identifier. It stores
 * the texture, or null when no cape is worn, on the state through the NativeCapeState interface.
 */
package hu.belnevik.cqrepoured.forge.mixin;

import com.example.chocolatequest.item.CapeItem;

import hu.belnevik.cqrepoured.forge.client.NativeCapeState;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AvatarRenderer.class)
public abstract class NativeAvatarCapeExtract {
    @Inject(
        method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V",
        at = @At("TAIL")
    )
    private void cqCaptureCape(final Avatar avatar, final AvatarRenderState state, final float partialTick,
                               final CallbackInfo callback) {
        final ItemStack stack = avatar.getItemBySlot(EquipmentSlot.SADDLE);
        // Null is stored explicitly when no cape is worn, so the state's value always matches this
        // avatar rather than an earlier one.
        Identifier texture = null;

        if (stack.getItem() instanceof CapeItem) {
            // The namespace is always cqrepoured, whatever the item's own namespace is, and only
            // the registry path is reused. For example, an item registered as x:cape_pirate gives
            // cqrepoured:textures/entity/cape/cape_pirate.png.
            texture = Identifier.fromNamespaceAndPath("cqrepoured",
                "textures/entity/cape/" + BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath() + ".png");
        }

        ((NativeCapeState) state).cqCape(texture);
    }
}
