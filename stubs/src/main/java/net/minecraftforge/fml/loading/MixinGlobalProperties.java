// Stand-in for the launcher's blackboard: Mixin's global properties, kept in a map.
package net.minecraftforge.fml.loading;

import java.util.*;
import java.util.concurrent.*;
import org.spongepowered.asm.service.*;

public final class MixinGlobalProperties implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {}

	private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }

	@SuppressWarnings("unchecked")
	@Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }

	@Override public void setProperty(IPropertyKey key, Object value) { if (value == null) values.remove(key); else values.put(key, value); }

	@SuppressWarnings("unchecked")
	@Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }

	@Override public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = values.get(key);
		return value == null ? defaultValue : value.toString();
	}
}
