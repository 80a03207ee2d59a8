/*
 * Spawn egg whose entity type is only resolved when its entity-data component is built, and which
 * holds two layer colours.
 */
package hu.belnevik.cqrepoured.forge.item;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.TypedEntityData;

public class DeferredSpawnEggItem extends SpawnEggItem {
    private final int background;
    private final int spots;

    public DeferredSpawnEggItem(Supplier<? extends EntityType<?>> type, int background, int spots, Properties properties) {
        // The lambda calls type.get() only when the delayed component is resolved, not during
        // construction. The entity type therefore need not exist yet when the item is created.
        super(properties.delayedComponent(DataComponents.ENTITY_DATA, context -> TypedEntityData.of(type.get(), new CompoundTag())));
        this.background = background;
        this.spots = spots;
    }

    public int getColor(int layer) {
        // Layer 0 returns background; every other layer value, including negatives, returns spots.
        return layer == 0 ? background : spots;
    }
}
