/*
 * A block-entity render state that also stores GeckoLib data tickets in its own HashMap.
 * addGeckolibData overwrites any earlier value under the same key, and hasGeckolibData checks only
 * whether the key is present. getDataMap returns the live map, so changes made through it change
 * the state directly.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public final class NativeCQRBlockState extends BlockEntityRenderState implements GeoRenderState {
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
