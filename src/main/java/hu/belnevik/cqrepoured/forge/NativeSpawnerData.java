/*
 * Reads saved entries from a nested "inventory" compound or from a top-level "Items" list and
 * parses each one with NativeItemStacks.parse. Only soul bottles whose custom data holds an entity
 * "id" are placed into the handler. A positive SpawnCount rewrites the bottle stack sizes.
 */
package hu.belnevik.cqrepoured.forge;

import com.example.chocolatequest.registry.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraftforge.items.ItemStackHandler;

/** Loads stored soul bottles into a spawner inventory. */
public final class NativeSpawnerData {

    public static boolean loadItems(CompoundTag tag, ItemStackHandler inventory, HolderLookup.Provider lookup) {
        ListTag items = tag.contains("inventory")
                ? tag.getCompoundOrEmpty("inventory").getListOrEmpty("Items")
                : tag.getListOrEmpty("Items");
        int total = items.size();
        // The value is -1 when absent, and only a positive value changes stack sizes.
        int spawnCount = tag.getIntOr("SpawnCount", -1);
        boolean loaded = false;
        for (int index = 0; index < total && index < inventory.getSlots(); index++) {
            CompoundTag saved = items.getCompoundOrEmpty(index);
            ItemStack stack = NativeItemStacks.parse(lookup, saved);
            if (!stack.isEmpty() && stack.getItem() == ModItems.SOUL_BOTTLE.get()) {
                CustomData data = stack.get(DataComponents.CUSTOM_DATA);
                if (data != null && data.copyTag().contains("id")) {
                    // The saved Slot is used when it lies inside the handler; otherwise the
                    // entry's list position is used.
                    int slot = saved.getIntOr("Slot", index);
                    if (slot < 0 || slot >= inventory.getSlots()) {
                        slot = index;
                    }
                    if (spawnCount > 0) {
                        // Spread the spawn count evenly over the stored bottles
                        int count = spawnCount / total + (index < spawnCount % total ? 1 : 0);
                        // With SpawnCount 2 and 3 entries, index 2 gets 0 and is skipped, and its
                        // slot keeps its earlier contents.
                        if (count <= 0) {
                            continue;
                        }
                        // A share larger than the item's stack limit is capped at that limit.
                        stack.setCount(Math.min(count, stack.getMaxStackSize()));
                    }
                    inventory.setStackInSlot(slot, stack);
                    loaded = true;
                }
            }
        }
        // True once at least one bottle has been placed.
        return loaded;
    }

    private NativeSpawnerData() {
    }
}
