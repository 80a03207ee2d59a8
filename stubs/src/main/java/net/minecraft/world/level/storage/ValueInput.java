// Stand-in for net.minecraft.world.level.storage.ValueInput: the read side of entity and block-entity storage.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;

public interface ValueInput {
	<T> Optional<T> read(String key, Codec<T> codec);
	Optional<ValueInputList> childrenList(String key);
	default ValueInputList childrenListOrEmpty(String key) { ValueInputList none = () -> java.util.Collections.emptyIterator(); return childrenList(key).orElse(none); }
	<T> Optional<TypedInputList<T>> list(String key, Codec<T> codec);
	default <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec) { TypedInputList<T> none = () -> java.util.Collections.emptyIterator(); return list(key, codec).orElse(none); }
	boolean getBooleanOr(String key, boolean fallback);
	byte getByteOr(String key, byte fallback);
	int getShortOr(String key, short fallback);
	int getIntOr(String key, int fallback);
	float getFloatOr(String key, float fallback);
	double getDoubleOr(String key, double fallback);
	Optional<String> getString(String key);
	default String getStringOr(String key, String fallback) { return getString(key).orElse(fallback); }
	Optional<int[]> getIntArray(String key);
	HolderLookup.Provider lookup();

	interface ValueInputList extends Iterable<ValueInput> {
		default Stream<ValueInput> stream() { return StreamSupport.stream(spliterator(), false); }
	}
	interface TypedInputList<T> extends Iterable<T> {
		default Stream<T> stream() { return StreamSupport.stream(spliterator(), false); }
	}
}
