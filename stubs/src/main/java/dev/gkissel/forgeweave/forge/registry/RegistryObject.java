// Stand-in for forgeweave's registry handle: the entry a DeferredRegister registers, resolved once registration has run.
package dev.gkissel.forgeweave.forge.registry;

import java.util.function.*;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
	final ResourceKey<?> key;
	T value;

	RegistryObject(ResourceKey<?> key) { this.key = key; }
	@Override public T get() { if (value == null) throw new IllegalStateException("Registry object not present yet: " + key.identifier()); return value; }
	public Identifier getId() { return key.identifier(); }
}
