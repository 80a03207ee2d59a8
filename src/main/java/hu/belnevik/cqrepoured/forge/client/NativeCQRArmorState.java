/*
 * A humanoid render state that also holds GeckoLib data tickets, so armor rendering can carry
 * GeckoLib values on a vanilla humanoid state. Adding the same ticket twice replaces the earlier
 * value, and getDataMap returns the live map rather than a copy.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public final class NativeCQRArmorState extends HumanoidRenderState implements GeoRenderState {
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
