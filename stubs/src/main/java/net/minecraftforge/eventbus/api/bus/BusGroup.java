// Stand-in for net.minecraftforge.eventbus.api.bus.BusGroup: a group holding one bus per event type (the mod bus).
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.concurrent.*;

public final class BusGroup {
	private final Map<Class<?>, EventBus<?>> buses = new ConcurrentHashMap<>();

	private BusGroup() {}
	public static BusGroup create(String name) { return new BusGroup(); }
	@SuppressWarnings("unchecked")
	<E> EventBus<E> bus(Class<E> type) { return (EventBus<E>) buses.computeIfAbsent(type, t -> EventBus.create(type)); }
}
