// Stand-in for net.minecraft.resources.Identifier: a validated "namespace:path" id.
package net.minecraft.resources;

import com.mojang.serialization.*;
import net.minecraft.*;

public final class Identifier implements Comparable<Identifier> {
	public static final String DEFAULT_NAMESPACE = "minecraft";
	public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(Identifier::read, Identifier::toString);
	private final String namespace;
	private final String path;

	private Identifier(String namespace, String path) { this.namespace = namespace; this.path = path; }

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		if (!isValidNamespace(namespace)) throw new IdentifierException("Non [a-z0-9_.-] character in namespace of identifier: " + namespace + ":" + path);
		if (!isValidPath(path)) throw new IdentifierException("Non [a-z0-9/._-] character in path of identifier: " + namespace + ":" + path);
		return new Identifier(namespace, path);
	}
	public static Identifier withDefaultNamespace(String path) { return fromNamespaceAndPath(DEFAULT_NAMESPACE, path); }
	public static Identifier parse(String id) {
		int i = id.indexOf(':');
		if (i < 0) return withDefaultNamespace(id);
		return fromNamespaceAndPath(i == 0 ? DEFAULT_NAMESPACE : id.substring(0, i), id.substring(i + 1));
	}
	public static Identifier tryParse(String id) {
		if (id == null) return null;
		try { return parse(id); } catch (IdentifierException e) { return null; }
	}
	public static DataResult<Identifier> read(String id) {
		try { return DataResult.success(parse(id)); } catch (IdentifierException e) { return DataResult.error(() -> "Not a valid identifier: " + id + " " + e.getMessage()); }
	}
	public static boolean isValidNamespace(String s) { return s != null && s.matches("[a-z0-9_.-]*"); }
	public static boolean isValidPath(String s) { return s != null && s.matches("[a-z0-9/_.-]*"); }

	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public Identifier withPath(String p) { return fromNamespaceAndPath(namespace, p); }
	public String toLanguageKey(String type) { return type + "." + namespace + "." + path.replace('/', '.'); }

	@Override public String toString() { return namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o == this || o instanceof Identifier i && namespace.equals(i.namespace) && path.equals(i.path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	@Override public int compareTo(Identifier o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
