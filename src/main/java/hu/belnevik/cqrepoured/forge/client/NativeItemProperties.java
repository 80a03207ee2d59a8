/*
 * Lets item model JSON select on numeric properties computed in code. The codec stores only a
 * property name under the type cqrepoured:legacy_property, while the functions live in static
 * per-item maps filled by register. At render time get resolves the item through one alias step,
 * finds the function by name and calls it, throwing when none is registered. bootstrap must run
 * before item models decode.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.mojang.serialization.MapCodec;

import dev.gkissel.forgeweave.forge.client.ClientRegistrations;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** Typed item model property codec backed by CQR's code-registered item predicates. */
public record NativeItemProperties(Identifier name) implements RangeSelectItemModelProperty {
    /**
     * Serializes as an object with a single name field holding the identifier.
     */
    public static final MapCodec<NativeItemProperties> MAP_CODEC = Identifier.CODEC.fieldOf("name")
            .xmap(NativeItemProperties::new, NativeItemProperties::name);

    @FunctionalInterface
    public interface Property {
        float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);
    }

    // Kept out of the serialized record so the codec only encodes the property name.
    private static final Map<Item, Map<Identifier, Property>> PROPERTIES = new IdentityHashMap<>();
    private static final Map<Item, Item> ALIASES = new IdentityHashMap<>();

    /** Property codecs must be present before item models are decoded. */
    public static void bootstrap() {
        ClientRegistrations.codec(
                RangeSelectItemModelProperties.class,
                Identifier.fromNamespaceAndPath("cqrepoured", "legacy_property"),
                MAP_CODEC);
    }

    public static void register(Item item, Identifier name, Property property) {
        // Registering the same name again for an item replaces the earlier function.
        PROPERTIES.computeIfAbsent(item, ignored -> new HashMap<>()).put(name, property);
    }

    /** Makes the alias item resolve the properties registered for the original item. */
    public static void alias(Item common, Item actual) {
        if (common == actual) {
            throw new IllegalArgumentException("Self-alias");
        }
        // get follows only one alias step, so an alias pointing at another alias does not reach
        // the second target; a later alias for the same item replaces the earlier one.
        ALIASES.put(common, actual);
    }

    public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed) {
        var actual = ALIASES.getOrDefault(stack.getItem(), stack.getItem());
        var functions = PROPERTIES.get(actual);
        var property = functions == null ? null : functions.get(name);
        if (property == null) {
            // Fail loudly; silently returning 0 would select the wrong model.
            throw new IllegalStateException("Unregistered CQR item predicate " + name + " for " + stack.getItem());
        }
        // A missing owner is passed on as a null entity.
        return property.get(stack, level, owner == null ? null : owner.asLivingEntity(), seed);
    }

    public MapCodec<NativeItemProperties> type() {
        return MAP_CODEC;
    }
}
