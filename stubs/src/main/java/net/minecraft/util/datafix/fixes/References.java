// Stand-in for net.minecraft.util.datafix.fixes.References: the names of the data types the fixer knows.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.*;

/**
 * Defines only seven of the vanilla type references.
 */
public final class References {
	public static final DSL.TypeReference ITEM_STACK = reference("item_stack"), ENTITY = reference("entity"), BLOCK_ENTITY = reference("block_entity"),
			PLAYER = reference("player"), CHUNK = reference("chunk"), LEVEL = reference("level"), STRUCTURE = reference("structure");

	private References() {}
	private static DSL.TypeReference reference(String name) {
		return new DSL.TypeReference() {
			public String typeName() { return name; }
			public String toString() { return "@" + name; }
		};
	}
}
