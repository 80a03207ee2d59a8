// Stand-in for forgeweave's DeferredRegister: collects a mod's entries for one registry and registers them when the loader's registry phase runs.
package dev.gkissel.forgeweave.forge.registry;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.bus.*;

public class DeferredRegister<T> {
	private static final Map<BusGroup, List<DeferredRegister<?>>> PENDING = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String modId;
	private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modId) { this.registryKey = registryKey; this.modId = modId; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modId) { return new DeferredRegister<>(registryKey, modId); }
	public static Items createItems(String modId) { return new Items(modId); }
	public ResourceKey<T> key(String name) { return ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(modId, name)); }

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> handle = new RegistryObject<>(key(name));
		entries.put(handle, supplier);
		return handle;
	}

	public void register(BusGroup group) { synchronized (PENDING) { PENDING.computeIfAbsent(group, g -> new ArrayList<>()).add(this); } }

	public static void registerAll(BusGroup group) {
		List<DeferredRegister<?>> registers;
		synchronized (PENDING) { registers = PENDING.getOrDefault(group, List.of()); PENDING.remove(group); }
		for (DeferredRegister<?> register : registers) register.registerEntries();
	}

	@SuppressWarnings("unchecked")
	private void registerEntries() {
		MappedRegistry<T> registry = (MappedRegistry<T>) findRegistry();
		entries.forEach((handle, supplier) -> bind((RegistryObject<T>) handle, registry, supplier.get()));
	}

	@SuppressWarnings("unchecked")
	private void bind(RegistryObject<T> handle, MappedRegistry<T> registry, T value) {
		registry.register((ResourceKey<T>) handle.key, value);
		handle.value = value;
	}

	private Registry<?> findRegistry() {
		try {
			for (Field field : BuiltInRegistries.class.getFields())
				if (field.get(null) instanceof Registry<?> registry && registry.key().equals(registryKey)) return registry;
		} catch (IllegalAccessException e) { throw new IllegalStateException(e); }
		throw new IllegalArgumentException("No built-in registry " + registryKey.identifier());
	}

	public static class Items extends DeferredRegister<Item> {
		public Items(String modId) { super(Registries.ITEM, modId); }
	}
}
