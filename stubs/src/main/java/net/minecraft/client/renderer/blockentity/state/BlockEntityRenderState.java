// Stand-in for net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState: per-frame block entity data; a GeckoLib render state, as GeckoLib injects it.
package net.minecraft.client.renderer.blockentity.state;

import com.geckolib.constant.dataticket.*;
import com.geckolib.renderer.base.*;
import java.util.*;
import net.minecraft.core.*;

public class BlockEntityRenderState implements GeoRenderState {
	public BlockPos blockPos = BlockPos.ZERO;
	public int lightCoords = 15728880;
	private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

	@Override public Map<DataTicket<?>, Object> getDataMap() { return geckolibData; }
}
