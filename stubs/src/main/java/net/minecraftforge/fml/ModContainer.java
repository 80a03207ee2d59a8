// Stand-in for net.minecraftforge.fml.ModContainer: one loaded mod and its extension points.
package net.minecraftforge.fml;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public class ModContainer {
	private final String modId;
	private final Map<Class<?>, Supplier<?>> extensions = new ConcurrentHashMap<>();

	public ModContainer(String modId) { this.modId = modId; }
	public String getModId() { return modId; }
	public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensions.put(point, extension); }
	public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(extensions.get(point)).map(s -> point.cast(s.get())); }
}
