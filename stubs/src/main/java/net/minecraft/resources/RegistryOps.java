// Stand-in for net.minecraft.resources.RegistryOps: a DynamicOps that also carries a registry lookup for codecs.
package net.minecraft.resources;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;

/**
 * Methods of DynamicOps that are not overridden here never reach the delegate. Minecraft's
 * RegistryOps, through DelegatingOps, forwards those to its delegate as well.
 */
public final class RegistryOps<T> implements DynamicOps<T> {
	private final DynamicOps<T> delegate;
	private final HolderLookup.Provider lookupProvider;

	private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) { this.delegate = delegate; this.lookupProvider = lookupProvider; }
	public static <T> RegistryOps<T> create(DynamicOps<T> ops, HolderLookup.Provider provider) {
		return new RegistryOps<>(ops instanceof RegistryOps<T> r ? r.delegate : ops, provider);
	}
	public HolderLookup.Provider lookupProvider() { return lookupProvider; }
	public DynamicOps<T> delegate() { return delegate; }
	public <E> Optional<? extends HolderLookup.RegistryLookup<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) { return lookupProvider.lookup(key); }

	@Override public T empty() { return delegate.empty(); }
	@Override public T emptyMap() { return delegate.emptyMap(); }
	@Override public T emptyList() { return delegate.emptyList(); }
	@Override public T createNumeric(Number v) { return delegate.createNumeric(v); }
	@Override public T createBoolean(boolean v) { return delegate.createBoolean(v); }
	@Override public T createIntList(IntStream values) { return delegate.createIntList(values); }
	@Override public T createString(String v) { return delegate.createString(v); }
	@Override public T createList(Stream<T> values) { return delegate.createList(values); }
	@Override public T createMap(Map<T, T> map) { return delegate.createMap(map); }
	@Override public DataResult<Number> getNumberValue(T in) { return delegate.getNumberValue(in); }
	@Override public DataResult<Boolean> getBooleanValue(T in) { return delegate.getBooleanValue(in); }
	@Override public DataResult<String> getStringValue(T in) { return delegate.getStringValue(in); }
	@Override public DataResult<Stream<T>> getStream(T in) { return delegate.getStream(in); }
	@Override public DataResult<Stream<Pair<T, T>>> getMapValues(T in) { return delegate.getMapValues(in); }
	@Override public DataResult<MapLike<T>> getMap(T in) { return delegate.getMap(in); }
	@Override public <U> U convertTo(DynamicOps<U> out, T in) { return delegate.convertTo(out, in); }
	@Override public String toString() { return "RegistryOps[" + delegate + "]"; }
}
