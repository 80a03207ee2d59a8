// Stand-in for net.minecraft.nbt.NbtIo: reads and writes the binary NBT format, plain or gzip-compressed.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public final class NbtIo {
	private NbtIo() {}

	public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
		return read(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))), accounter);
	}
	public static CompoundTag readCompressed(Path file, NbtAccounter accounter) throws IOException {
		try (InputStream in = Files.newInputStream(file)) { return readCompressed(in, accounter); }
	}
	public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
		try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) { write(tag, data); }
	}
	public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
		if (file.getParent() != null) Files.createDirectories(file.getParent());
		writeCompressed(tag, Files.newOutputStream(file));
	}
	public static CompoundTag read(Path file) throws IOException {
		if (!Files.exists(file)) return null;
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) { return read(in); }
	}
	public static void write(CompoundTag tag, Path file) throws IOException {
		if (file.getParent() != null) Files.createDirectories(file.getParent());
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(file)))) { write(tag, out); }
	}

	public static CompoundTag read(DataInput in) throws IOException { return read(in, NbtAccounter.unlimitedHeap()); }
	public static CompoundTag read(DataInput in, NbtAccounter accounter) throws IOException {
		byte type = in.readByte();
		if (type != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a named compound tag, got type " + type);
		in.readUTF();
		return (CompoundTag) readPayload(in, type, accounter, 0);
	}
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(Tag.TAG_COMPOUND);
		out.writeUTF("");
		writePayload(tag, out);
	}
	public static void writeAnyTag(Tag tag, DataOutput out) throws IOException {
		out.writeByte(tag.getId());
		writePayload(tag, out);
	}
	public static Tag readAnyTag(DataInput in, NbtAccounter accounter) throws IOException { return readPayload(in, in.readByte(), accounter, 0); }

	private static int length(DataInput in, NbtAccounter acc, int unit) throws IOException {
		int n = in.readInt();
		if (n < 0) throw new IOException("Negative NBT length " + n);
		acc.accountBytes((long) n * unit);
		return n;
	}

	private static Tag readPayload(DataInput in, byte type, NbtAccounter acc, int depth) throws IOException {
		// Too-deep input fails with IOException here; Minecraft raises its NBT accounter exception
		// for depth over 512 instead.
		if (depth > 512) throw new IOException("NBT tag too deep");
		// Each tag costs a flat 8 bytes, arrays and lists add their length times the unit, and
		// string length costs nothing; Minecraft charges per tag type, including string length, so
		// quotas trip at other points.
		acc.accountBytes(8);
		switch (type) {
			case Tag.TAG_END: return EndTag.INSTANCE;
			case Tag.TAG_BYTE: return ByteTag.valueOf(in.readByte());
			case Tag.TAG_SHORT: return ShortTag.valueOf(in.readShort());
			case Tag.TAG_INT: return IntTag.valueOf(in.readInt());
			case Tag.TAG_LONG: return LongTag.valueOf(in.readLong());
			case Tag.TAG_FLOAT: return FloatTag.valueOf(in.readFloat());
			case Tag.TAG_DOUBLE: return DoubleTag.valueOf(in.readDouble());
			case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
			case Tag.TAG_BYTE_ARRAY: { byte[] a = new byte[length(in, acc, 1)]; in.readFully(a); return new ByteArrayTag(a); }
			case Tag.TAG_INT_ARRAY: { int[] a = new int[length(in, acc, 4)]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new IntArrayTag(a); }
			case Tag.TAG_LONG_ARRAY: { long[] a = new long[length(in, acc, 8)]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new LongArrayTag(a); }
			case Tag.TAG_LIST: {
				byte elementType = in.readByte();
				ListTag list = new ListTag();
				for (int i = length(in, acc, 4); i > 0; i--) list.add(readPayload(in, elementType, acc, depth + 1));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag c = new CompoundTag();
				for (byte t; (t = in.readByte()) != Tag.TAG_END; ) c.put(in.readUTF(), readPayload(in, t, acc, depth + 1));
				return c;
			}
			default: throw new IOException("Invalid NBT tag type " + type);
		}
	}

	private static void writePayload(Tag tag, DataOutput out) throws IOException {
		switch (tag) {
			case EndTag t -> {}
			case ByteTag t -> out.writeByte(t.value());
			case ShortTag t -> out.writeShort(t.value());
			case IntTag t -> out.writeInt(t.value());
			case LongTag t -> out.writeLong(t.value());
			case FloatTag t -> out.writeFloat(t.value());
			case DoubleTag t -> out.writeDouble(t.value());
			case StringTag t -> out.writeUTF(t.value());
			case ByteArrayTag t -> { out.writeInt(t.size()); out.write(t.getAsByteArray()); }
			case IntArrayTag t -> { out.writeInt(t.size()); for (int v : t.getAsIntArray()) out.writeInt(v); }
			case LongArrayTag t -> { out.writeInt(t.size()); for (long v : t.getAsLongArray()) out.writeLong(v); }
			case ListTag t -> {
				byte type = t.isEmpty() ? Tag.TAG_END : t.get(0).getId();
				if (t.stream().anyMatch(e -> e.getId() != type)) throw new IOException("Mixed element types in list " + t);
				out.writeByte(type);
				out.writeInt(t.size());
				for (Tag e : t) writePayload(e, out);
			}
			case CompoundTag t -> {
				for (var e : t.entrySet()) {
					out.writeByte(e.getValue().getId());
					out.writeUTF(e.getKey());
					writePayload(e.getValue(), out);
				}
				out.writeByte(Tag.TAG_END);
			}
			default -> throw new IOException("Unknown NBT tag " + tag.getClass());
		}
	}
}
