// Stand-in for net.minecraft.core.component.DataComponentType: the key of one item component; a type with a codec is saved with the stack.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
	private final Codec<T> codec;
	private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

	private DataComponentType(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.codec = codec; this.streamCodec = streamCodec; }
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public Codec<T> codec() { return codec; }
	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
	@Override public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }

	public static class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
		public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
		/**
		 * Nothing sets the stream codec, so it stays null; Minecraft's build() derives one from
		 * the persistent codec.
		 */
		public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
	}
}
