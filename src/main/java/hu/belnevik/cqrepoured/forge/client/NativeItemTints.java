/*
 * Lets item model JSON request tints computed in code. The codec stores only a layer index from 0
 * to 2 under the type cqrepoured:item_color. register maps items to a color function, and
 * calculate looks up the stack's item and passes the layer on. Items with no function get -1.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import dev.gkissel.forgeweave.forge.client.ClientRegistrations;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** Exposes CQR's code-only item colors through vanilla's registry-backed tint sources. */
public record NativeItemTints(int layer) implements ItemTintSource {
    /**
     * intRange rejects layers outside 0 to 2 when the JSON is decoded.
     */
    public static final MapCodec<NativeItemTints> MAP_CODEC = Codec.intRange(0, 2)
            .fieldOf("layer")
            .xmap(NativeItemTints::new, NativeItemTints::layer);

    @FunctionalInterface
    public interface ColorFunction {
        int color(ItemStack stack, int layer);
    }

    // Items are singletons, so identity lookup suffices.
    private static final Map<Item, ColorFunction> COLORS = new IdentityHashMap<>();

    /** Must run before a resource pack is allowed to resolve these item definitions. */
    public static void bootstrap() {
        ClientRegistrations.codec(
                ItemTintSources.class,
                Identifier.fromNamespaceAndPath("cqrepoured", "item_color"),
                MAP_CODEC);
    }

    public static void register(ColorFunction colors, Item... items) {
        for (var item : items) {
            // Items before the duplicate in the same call stay registered, since the loop throws
            // only when it reaches the duplicate.
            if (COLORS.putIfAbsent(item, colors) != null) {
                // Reject duplicates rather than silently overwriting an earlier tint function.
                throw new IllegalStateException("Duplicate CQR tint function: " + item);
            }
        }
    }

    public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity) {
        var colors = COLORS.get(stack.getItem());
        // Unlike NativeItemProperties, a missing function is not an error here; the tint is simply
        // -1.
        return colors == null ? -1 : colors.color(stack, layer);
    }

    public MapCodec<NativeItemTints> type() {
        return MAP_CODEC;
    }
}
