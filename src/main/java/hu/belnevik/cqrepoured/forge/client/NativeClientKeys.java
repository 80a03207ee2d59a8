/*
 * Registers the key-mapping category under the cqrepoured namespace once, when this class is first
 * loaded.
 */
package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class NativeClientKeys {
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("cqrepoured", "controls"));
}
