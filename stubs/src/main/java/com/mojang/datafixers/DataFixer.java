// Stand-in for com.mojang.datafixers.DataFixer: upgrades a value of a data type between data versions.
package com.mojang.datafixers;

import com.mojang.serialization.*;

public interface DataFixer {
	<T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion);
}
