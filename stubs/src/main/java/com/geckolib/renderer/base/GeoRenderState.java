// Stand-in for com.geckolib.renderer.base.GeoRenderState: a render state carrying GeckoLib's ticket-keyed data map.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.*;
import java.util.*;
import org.jspecify.annotations.*;

public interface GeoRenderState {
	Map<DataTicket<?>, Object> getDataMap();

	default <D> void addGeckolibData(DataTicket<D> ticket, @Nullable D data) { getDataMap().put(ticket, data); }

	default boolean hasGeckolibData(DataTicket<?> ticket) { return getDataMap().containsKey(ticket); }

	@SuppressWarnings("unchecked")
	default <D> @Nullable D getGeckolibData(DataTicket<D> ticket) { return (D) getDataMap().get(ticket); }

	@SuppressWarnings("unchecked")
	default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) {
		Object data = getDataMap().get(ticket);
		return data == null ? fallback : (D) data;
	}
}
