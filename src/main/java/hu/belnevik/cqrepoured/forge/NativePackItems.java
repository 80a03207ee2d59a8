/*
 * Fetches the backpack item from the "hexxit26" namespace and fails if it is not registered.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Resolves the required third-party backpack item in the item registry. */
public final class NativePackItems {

    public static Item backpack() {
        Item bag = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("hexxit26", "backpack"));
        // The item registry returns AIR for an unknown id, so AIR and null both count as missing.
        // Throwing here stops a reward from silently becoming air.
        if (bag == null || bag == Items.AIR) {
            throw new IllegalStateException("The Hexxit 26 backpack must be registered before CQR rewards are created");
        }
        return bag;
    }
}
