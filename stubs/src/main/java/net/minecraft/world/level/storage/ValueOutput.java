// Stand-in for net.minecraft.world.level.storage.ValueOutput: the write side of entity and block-entity storage.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;

public interface ValueOutput {
	<T> void store(String key, Codec<T> codec, T value);
	void putBoolean(String key, boolean value);
	void putByte(String key, byte value);
	void putShort(String key, short value);
	void putInt(String key, int value);
	void putFloat(String key, float value);
	void putDouble(String key, double value);
	void putString(String key, String value);
	void putIntArray(String key, int[] value);
	ValueOutputList childrenList(String key);
	<T> TypedOutputList<T> list(String key, Codec<T> codec);

	interface ValueOutputList { ValueOutput addChild(); }
	interface TypedOutputList<T> { void add(T value); }
}
