// Stand-in for net.minecraft.nbt.NumericTag: a numeric NBT value readable as any primitive (widening).
package net.minecraft.nbt;

import java.util.*;

public interface NumericTag extends Tag {
	Number box();
	default byte byteValue() { return box().byteValue(); }
	default short shortValue() { return box().shortValue(); }
	default int intValue() { return box().intValue(); }
	default long longValue() { return box().longValue(); }
	default float floatValue() { return box().floatValue(); }
	default double doubleValue() { return box().doubleValue(); }
	@Override default Optional<Number> asNumber() { return Optional.of(box()); }
}
