// Stand-in for net.minecraft.network.codec.StreamCodec: writes and reads a value on a byte buffer.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B buffer) { return decoder.decode(buffer); }
			public void encode(B buffer, V value) { encoder.encode(buffer, value); }
		};
	}
	static <B, V> StreamCodec<B, V> ofMember(StreamMemberEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return of((buffer, value) -> encoder.encode(value, buffer), decoder);
	}
	/**
	 * Encodes any value without a check, unlike Minecraft's unit, which throws
	 * IllegalStateException for a value other than the given one.
	 */
	static <B, V> StreamCodec<B, V> unit(V value) { return of((buffer, v) -> {}, buffer -> value); }
	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return of((buffer, o) -> encode(buffer, from.apply(o)), buffer -> to.apply(decode(buffer)));
	}
}
