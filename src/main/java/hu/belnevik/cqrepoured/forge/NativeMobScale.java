/*
 * Sets an entity's visual size through one named transient modifier on the scale attribute,
 * replacing any size this code set earlier.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Applies the mod's temporary visual size through the native scale attribute. */
public final class NativeMobScale {

    private static final Identifier EDITOR_SCALE = Identifier.fromNamespaceAndPath("cqrepoured", "editor_size");

    public static void apply(LivingEntity entity, float factor) {
        AttributeInstance attribute = entity.getAttribute(Attributes.SCALE);
        if (attribute == null) {
            throw new IllegalStateException("CQR living entity lacks native scale attribute");
        }
        // Removing the old modifier first makes repeated calls replace each other instead of
        // stacking, so the last factor wins.
        attribute.removeModifier(EDITOR_SCALE);
        // ADD_MULTIPLIED_TOTAL multiplies the final value by (1 + amount): a factor of 2.0 adds
        // 1.0 and doubles the size, and 1.0 adds no modifier at all. Transient modifiers are not
        // saved with the entity.
        if (factor != 1.0F) {
            attribute.addTransientModifier(new AttributeModifier(
                    EDITOR_SCALE, factor - 1.0F, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    private NativeMobScale() {
    }
}
