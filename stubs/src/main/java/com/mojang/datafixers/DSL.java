// Stand-in for com.mojang.datafixers.DSL: only the named data type references the fixer is keyed by.
package com.mojang.datafixers;

public interface DSL {
	interface TypeReference {
		String typeName();
	}
}
