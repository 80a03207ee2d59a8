// Stand-in for net.minecraft.core.UUIDUtil: UUIDs saved as four ints.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;

public final class UUIDUtil {
	public static final Codec<UUID> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, UUID id) { return DataResult.success(ops.createIntList(Arrays.stream(uuidToIntArray(id)))); }
		public <T> DataResult<UUID> parse(DynamicOps<T> ops, T input) {
			return ops.getIntStream(input).flatMap(s -> {
				int[] a = s.toArray();
				return a.length == 4 ? DataResult.success(uuidFromIntArray(a)) : DataResult.error(() -> "Input is not a list of 4 ints");
			});
		}
	};

	private UUIDUtil() {}
	public static int[] uuidToIntArray(UUID id) {
		long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
		return new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l};
	}
	public static UUID uuidFromIntArray(int[] a) { return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
}
