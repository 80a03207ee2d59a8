/*
 * A living-entity render state with public, mutable flags and extras for drawing this mod's
 * entities. These include shield and blocking sides, cape, saddle, chat-bubble placement and
 * additional captured geometry. GeckoLib data is kept in a private HashMap, which getDataMap
 * returns live.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class NativeCQRRenderState extends LivingEntityRenderState implements GeoRenderState {
    public boolean renderBuiltInCape;
    public boolean saddled;
    public boolean specterVulnerable;
    public boolean shieldRight;
    public boolean shieldLeft;
    public boolean blockingRight;
    public boolean blockingLeft;
    public boolean gremlin;
    /**
     * Starts as an immutable empty list, so code must replace the list rather than append to it.
     */
    public List<NativeGeometryCapture.Draw> extraGeometry = List.of();
    public int chatBubbleIndex = -1;
    public float chatBubbleHeight;
    public boolean chatBubbleSitting;
    private final Map<DataTicket<?>, Object> cqrData = new HashMap<>();

    public Map<DataTicket<?>, Object> getDataMap() {
        return cqrData;
    }

    @Override
    public <D> void addGeckolibData(DataTicket<D> key, D value) {
        cqrData.put(key, value);
    }

    @Override
    public boolean hasGeckolibData(DataTicket<?> key) {
        return cqrData.containsKey(key);
    }
}
