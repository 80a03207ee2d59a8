// Stand-in for net.minecraft.client.renderer.entity.state.EntityRenderState: per-frame entity data; a GeckoLib render state (data map), as GeckoLib injects it.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.constant.dataticket.*;
import com.geckolib.renderer.base.*;
import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderState implements GeoRenderState {
	public EntityType<?> entityType;
	public float boundingBoxWidth, boundingBoxHeight;
	public boolean isInvisible;
	public int lightCoords = 15728880, outlineColor;
	public final List<Object> shadowPieces = new ArrayList<>();
	private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

	@Override public Map<DataTicket<?>, Object> getDataMap() { return geckolibData; }
}
