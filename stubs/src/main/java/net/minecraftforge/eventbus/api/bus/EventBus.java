// Stand-in for net.minecraftforge.eventbus.api.bus.EventBus: the bus of one event type; listeners run in registration order.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public interface EventBus<E> {
	static <E> EventBus<E> create(Class<E> type) {
		List<Consumer<E>> listeners = new CopyOnWriteArrayList<>();
		return new EventBus<>() {
			// Returns the listener itself, unlike Forge's bus, which returns a removable Listener
			// handle.
			public Consumer<E> addListener(Consumer<E> listener) { listeners.add(listener); return listener; }
			public boolean post(E event) { for (Consumer<E> listener : listeners) listener.accept(event); return false; }
		};
	}
	static <E> EventBus<E> create(BusGroup group, Class<E> type) { return group.bus(type); }
	Consumer<E> addListener(Consumer<E> listener);
	boolean post(E event);
}
