/*
 * A getter and setter pair for a cape texture identifier.
 */
package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.resources.Identifier;

public interface NativeCapeState {
    Identifier cqCape();
    void cqCape(Identifier value);
}
