// Stand-in for net.minecraft.network.FriendlyByteBuf: a growable big-endian byte buffer with a read and a write index.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.nbt.*;

public class FriendlyByteBuf {
	private byte[] data;
	private int readerIndex, writerIndex;

	public FriendlyByteBuf() { data = new byte[64]; }
	public FriendlyByteBuf(byte[] bytes) { data = bytes.clone(); writerIndex = bytes.length; }

	public int readableBytes() { return writerIndex - readerIndex; }
	public byte[] toByteArray() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }

	private void ensure(int n) { if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n)); }
	private int take(int n) {
		if (n < 0 || readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
		int at = readerIndex;
		readerIndex += n;
		return at;
	}

	public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
	public byte readByte() { return data[take(1)]; }
	public FriendlyByteBuf writeBytes(byte[] b) { ensure(b.length); System.arraycopy(b, 0, data, writerIndex, b.length); writerIndex += b.length; return this; }
	public FriendlyByteBuf readBytes(byte[] dst) { System.arraycopy(data, take(dst.length), dst, 0, dst.length); return this; }
	public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
	public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
	public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
	public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
	public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
	public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
	public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
	public float readFloat() { return Float.intBitsToFloat(readInt()); }
	public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
	public double readDouble() { return Double.longBitsToDouble(readLong()); }
	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
		return writeByte(v);
	}
	public int readVarInt() {
		int v = 0;
		for (int shift = 0; ; shift += 7) {
			if (shift >= 35) throw new RuntimeException("VarInt too big");
			byte b = readByte();
			v |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return v;
		}
	}
	public FriendlyByteBuf writeUUID(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
	public UUID readUUID() { return new UUID(readLong(), readLong()); }
	public FriendlyByteBuf writeByteArray(byte[] b) { return writeVarInt(b.length).writeBytes(b); }
	/**
	 * The length is not checked before the array is allocated, so a negative length throws
	 * NegativeArraySizeException; Minecraft's readByteArray first rejects a length above the
	 * readable bytes.
	 */
	public byte[] readByteArray() { byte[] b = new byte[readVarInt()]; readBytes(b); return b; }
	public FriendlyByteBuf writeUtf(String s) { return writeUtf(s, 32767); }
	public FriendlyByteBuf writeUtf(String s, int maxLength) {
		if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		return writeByteArray(s.getBytes(StandardCharsets.UTF_8));
	}
	public String readUtf() { return readUtf(32767); }
	/**
	 * Throws IllegalStateException only after decoding the whole array, unlike Minecraft, which
	 * throws a Netty DecoderException and also bounds the byte length before decoding; writeUtf
	 * likewise throws IllegalArgumentException where Minecraft throws EncoderException.
	 */
	public String readUtf(int maxLength) {
		String s = new String(readByteArray(), StandardCharsets.UTF_8);
		if (s.length() > maxLength) throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		return s;
	}

	public FriendlyByteBuf writeNbt(Tag tag) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream out = new DataOutputStream(bytes)) { NbtIo.writeAnyTag(tag == null ? EndTag.INSTANCE : tag, out); }
		catch (IOException e) { throw new UncheckedIOException(e); }
		return writeBytes(bytes.toByteArray());
	}
	public Tag readNbt(NbtAccounter accounter) {
		ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, readableBytes());
		try {
			Tag tag = NbtIo.readAnyTag(new DataInputStream(in), accounter);
			take(readableBytes() - in.available());
			return tag;
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public CompoundTag readNbt() { return readNbt(NbtAccounter.create(2097152L)) instanceof CompoundTag c ? c : null; }
}
