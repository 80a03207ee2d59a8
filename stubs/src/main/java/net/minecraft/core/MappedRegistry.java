// Stand-in for net.minecraft.core.MappedRegistry: the mutable registry, optionally defaulted (unknown ids give the
package net.minecraft.core;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Identifier defaultId;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, Set<Identifier>> tags = new ConcurrentHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
	public MappedRegistry(ResourceKey<? extends Registry<T>> key, Identifier defaultId) { this.key = key; this.defaultId = defaultId; }

	public synchronized Holder.Reference<T> register(ResourceKey<T> entry, T value) {
		if (byId.containsKey(entry.identifier()) || byValue.containsKey(value)) throw new IllegalStateException("Duplicate registration " + entry + " " + value);
		Holder.Reference<T> ref = new Holder.Reference<>(this, entry, value);
		byId.put(entry.identifier(), ref);
		byValue.put(value, ref);
		return ref;
	}

	@Override public ResourceKey<? extends Registry<T>> key() { return key; }
	@Override public Identifier getKey(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r.key().identifier() : defaultId; }
	@Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
	@Override public T getValue(Identifier id) {
		Holder.Reference<T> r = id == null ? null : byId.get(id);
		if (r == null && defaultId != null) r = byId.get(defaultId);
		return r == null ? null : r.value();
	}
	@Override public T getValue(ResourceKey<T> k) { return getValue(k == null ? null : k.identifier()); }
	@Override public Optional<T> getOptional(Identifier id) { return get(id).map(Holder.Reference::value); }
	@Override public Optional<T> getOptional(ResourceKey<T> k) { return get(k).map(Holder.Reference::value); }
	@Override public boolean containsKey(Identifier id) { return byId.containsKey(id); }
	@Override public boolean containsKey(ResourceKey<T> k) { return get(k).isPresent(); }
	@Override public Set<Identifier> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
	@Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> m = new LinkedHashMap<>();
		byId.values().forEach(r -> m.put(r.key(), r.value()));
		return m.entrySet();
	}
	@Override public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(id == null ? null : byId.get(id)); }
	@Override public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return k.isFor(key) ? get(k.identifier()) : Optional.empty(); }
	@Override public Stream<Holder.Reference<T>> listElements() { return List.copyOf(byId.values()).stream(); }
	@Override public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> r = byValue.get(value); return r != null ? r : Holder.direct(value); }
	@Override public int size() { return byId.size(); }
	@Override public Stream<T> stream() { return listElements().map(Holder.Reference::value); }
	@Override public Iterator<T> iterator() { return stream().iterator(); }
	@Override public Codec<T> byNameCodec() { return holderByNameCodec().xmap(Holder::value, this::wrapAsHolder); }
	@Override public Codec<Holder<T>> holderByNameCodec() {
		return Identifier.CODEC.flatXmap(
				id -> get(id).<DataResult<Holder<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key.identifier() + ": " + id)),
				h -> (h.unwrapKey().isPresent() ? h : wrapAsHolder(h.value())).unwrapKey().map(k -> DataResult.success(k.identifier()))
						.orElseGet(() -> DataResult.error(() -> "Unregistered value in " + key.identifier() + ": " + h.value())));
	}

	@Override public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return Optional.of(new HolderSet.Named<>(this, tag, () -> tags.computeIfAbsent(tag, t -> resolve(t, new HashSet<>())))); }

	private Set<Identifier> resolve(TagKey<T> tag, Set<TagKey<T>> visiting) {
		Set<Identifier> out = new LinkedHashSet<>();
		if (!visiting.add(tag)) return out;
		String path = "data/" + tag.location().getNamespace() + "/tags/" + key.identifier().getPath() + "/" + tag.location().getPath() + ".json";
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : MappedRegistry.class.getClassLoader();
			for (URL url : Collections.list(loader.getResources(path))) {
				JsonObject json;
				try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { json = JsonParser.parseReader(r).getAsJsonObject(); }
				if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
				for (JsonElement e : json.has("values") ? json.getAsJsonArray("values") : new JsonArray()) {
					// The required flag of an object entry is ignored, so an unregistered id never
					// fails the tag as a required one does in the game; it is kept in the set, and
					// Named.stream simply skips ids the registry lacks.
					String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
					if (id.startsWith("#")) out.addAll(resolve(TagKey.create(key, Identifier.parse(id.substring(1))), visiting));
					else out.add(Identifier.parse(id));
				}
			}
		} catch (IOException | RuntimeException e) {
			throw new IllegalStateException("Cannot read tag " + path, e);
		}
		visiting.remove(tag);
		return Collections.unmodifiableSet(out);
	}

	@Override public String toString() { return "Registry[" + key.identifier() + "]"; }
}
