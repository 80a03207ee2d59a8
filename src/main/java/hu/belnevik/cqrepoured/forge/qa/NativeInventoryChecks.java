/*
 * Saves and restores small containers and hand-built legacy item NBT through NativeItemStacks, and
 * records each named expectation in an ordered map. put throws on the first failing check, so run
 * returns a map only when every check has passed. The steps share state and must stay in order:
 * saved, restored and again feed later checks, and legacyStack is copied before it is changed to a
 * zero count. Slot positions, counts and damage values are picked so each check can tell sparse
 * indexes, stale contents, aliasing and dropped entries apart.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.example.chocolatequest.registry.ModItems;

import hu.belnevik.cqrepoured.forge.NativeItemStacks;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.equipment.Equippable;

public final class NativeInventoryChecks {
    public static Map<String, Boolean> run(HolderLookup.Provider lookup) {
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        // Slots 1 and 8 are used on purpose, so a list position (0, 1) never matches a slot index
        // (1, 8).
        SimpleContainer original = new SimpleContainer(9);
        ItemStack copper = new ItemStack(Items.COPPER_INGOT, 37);
        ItemStack tool = new ItemStack(Items.IRON_SWORD);
        tool.setDamageValue(7);
        tool.set(DataComponents.CUSTOM_NAME, Component.literal("Réz mágus"));
        original.setItem(1, copper);
        original.setItem(8, tool);

        ListTag saved = NativeItemStacks.saveContainer(original, lookup);
        // Only the two non-empty slots may be written, each with its own index under "Slot". The
        // -1 default makes a missing Slot key fail the check.
        put(result, "sparse_inventory_uses_original_slot_indices",
                saved.size() == 2
                        && saved.getCompoundOrEmpty(0).getIntOr("Slot", -1) == 1
                        && saved.getCompoundOrEmpty(1).getIntOr("Slot", -1) == 8);

        // The live stacks are changed after saving, so the reload must still give count 37 and
        // damage 7 if the saved tags are independent of them.
        copper.setCount(2);
        tool.setDamageValue(15);
        SimpleContainer restored = new SimpleContainer(9);
        // The stone in slot 0 stands for stale contents: the empty-slots check needs loadContainer
        // to clear slots that the list does not mention.
        restored.setItem(0, new ItemStack(Items.STONE, 64));
        NativeItemStacks.loadContainer(restored, saved, lookup);
        put(result, "sparse_roundtrip_preserves_stack_counts",
                restored.getItem(1).is(Items.COPPER_INGOT) && restored.getItem(1).getCount() == 37
                        && restored.getItem(8).is(Items.IRON_SWORD));
        put(result, "item_damage_and_localized_name_survive_codec",
                restored.getItem(8).getDamageValue() == 7
                        && restored.getItem(8).getHoverName().getString().equals("Réz mágus"));
        put(result, "empty_slots_replace_stale_container_contents",
                restored.getItem(0).isEmpty() && restored.getItem(7).isEmpty());

        // The restored copper is changed before a second load, so again must still read 37 and
        // original must keep the count of 2 set earlier.
        restored.getItem(1).setCount(1);
        SimpleContainer again = new SimpleContainer(9);
        NativeItemStacks.loadContainer(again, saved, lookup);
        put(result, "decoded_items_do_not_alias_saved_or_previous_state",
                again.getItem(1).getCount() == 37 && original.getItem(1).getCount() == 2);

        // Copies are stripped of "Slot" so that saved stays intact. Slotless entries are expected
        // to fill slots in list order: copper to 0, sword to 1.
        ListTag old = new ListTag();
        for (int i = 0; i < saved.size(); i++) {
            CompoundTag tag = saved.getCompoundOrEmpty(i).copy();
            tag.remove("Slot");
            old.add(tag);
        }
        SimpleContainer legacy = new SimpleContainer(9);
        NativeItemStacks.loadContainer(legacy, old, lookup);
        put(result, "legacy_slotless_lists_keep_their_known_order",
                legacy.getItem(0).is(Items.COPPER_INGOT)
                        && legacy.getItem(1).is(Items.IRON_SWORD)
                        && legacy.getItem(8).isEmpty());

        // The extra entry is a copy of the copper at slot 10000. The expected total of 38 (copper
        // 37 plus sword 1) holds only if it is dropped, not placed in another slot.
        ListTag invalid = saved.copy();
        CompoundTag out = saved.getCompoundOrEmpty(0).copy();
        out.putInt("Slot", 10_000);
        invalid.add(out);
        SimpleContainer bounded = new SimpleContainer(9);
        NativeItemStacks.loadContainer(bounded, invalid, lookup);
        put(result, "out_of_range_slot_is_ignored_without_duplication", total(bounded) == 38);
        // The cast assumes save returns a compound even for an empty stack.
        CompoundTag blank = (CompoundTag) NativeItemStacks.save(ItemStack.EMPTY, lookup);
        put(result, "empty_stack_codec_roundtrip", NativeItemStacks.parse(lookup, blank).isEmpty());
        // again holds copper 37 and sword 1, so 38 confirms nothing was lost or duplicated.
        put(result, "inventory_total_conserved_across_valid_roundtrip", total(again) == 38);

        SimpleContainer empty = new SimpleContainer(9);
        NativeItemStacks.loadContainer(empty, new ListTag(), lookup);
        put(result, "empty_inventory_remains_empty", total(empty) == 0);

        // This is a legacy stack that uses the capitalised "Count" byte. The snapshot taken next
        // shows whether parse changes its input.
        CompoundTag legacyStack = new CompoundTag();
        legacyStack.putString("id", "minecraft:copper_ingot");
        legacyStack.putByte("Count", (byte) 7);
        CompoundTag legacyOriginal = legacyStack.copy();
        ItemStack upgraded = NativeItemStacks.parse(lookup, legacyStack);
        put(result, "legacy_uppercase_count_preserved",
                upgraded.is(Items.COPPER_INGOT) && upgraded.getCount() == 7);
        put(result, "legacy_upgrade_does_not_mutate_source", legacyStack.equals(legacyOriginal));

        // The legacy "tag" holds an EntityIn compound. The check reads "id" at the top level of
        // the resulting custom data, so the captured mob's id is expected to appear there.
        CompoundTag soul = new CompoundTag();
        soul.putString("id", "cqrepoured:soul_bottle");
        soul.putByte("Count", (byte) 1);
        CompoundTag data = new CompoundTag();
        CompoundTag mob = new CompoundTag();
        mob.putString("id", "cqrepoured:exterminator");
        data.put("EntityIn", mob);
        soul.put("tag", data);
        ItemStack soulItem = NativeItemStacks.parse(lookup, soul);
        CustomData custom = soulItem.get(DataComponents.CUSTOM_DATA);
        put(result, "legacy_soul_bottle_keeps_its_captured_boss",
                custom != null && custom.copyTag().getString("id").orElse("").equals("cqrepoured:exterminator"));

        // This is a legacy tool whose wear is stored as a short "Damage" entry, not as a
        // component.
        CompoundTag sword = new CompoundTag();
        sword.putString("id", "minecraft:iron_sword");
        sword.putByte("Count", (byte) 1);
        sword.putShort("Damage", (short) 12);
        put(result, "legacy_preflattening_tool_damage_preserved",
                NativeItemStacks.parse(lookup, sword).getDamageValue() == 12);

        // The copy is taken while legacyStack still has count 7. The zero count written after it
        // must not reach this entry.
        ListTag oldSlots = new ListTag();
        CompoundTag slotted = legacyStack.copy();
        slotted.putByte("Slot", (byte) 5);
        oldSlots.add(slotted);
        SimpleContainer oldBag = new SimpleContainer(9);
        NativeItemStacks.loadContainer(oldBag, oldSlots, lookup);
        put(result, "legacy_byte_slot_and_count_both_preserved",
                oldBag.getItem(5).getCount() == 7 && oldBag.getItem(0).isEmpty());
        // legacyStack is reused here, so this change must stay after every copy of it above.
        legacyStack.putByte("Count", (byte) 0);
        put(result, "legacy_zero_count_does_not_create_an_item",
                NativeItemStacks.parse(lookup, legacyStack).isEmpty());

        // This 27-slot backpack has gold only in its last slot, index 26. After save and parse it
        // is expected to carry a different registry id.
        ItemStack cqrBag = new ItemStack(ModItems.BACKPACK.get());
        NonNullList<ItemStack> bagItems = NonNullList.withSize(27, ItemStack.EMPTY);
        bagItems.set(26, new ItemStack(Items.GOLD_INGOT, 19));
        cqrBag.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(bagItems));
        ItemStack convertedBag = NativeItemStacks.parse(lookup,
                (CompoundTag) NativeItemStacks.save(cqrBag, lookup));
        put(result, "retired_cqr_backpack_becomes_shared_pack_backpack",
                BuiltInRegistries.ITEM.getKey(convertedBag.getItem()).toString().equals("hexxit26:backpack"));
        // A 90-slot target list is used, so index 26 must hold the 19 gold and index 89 must stay
        // empty, which shows the contents were not shifted or padded.
        NonNullList<ItemStack> convertedItems = NonNullList.withSize(90, ItemStack.EMPTY);
        convertedBag.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY)
                .copyInto(convertedItems);
        put(result, "retired_cqr_backpack_keeps_its_last_slot_contents",
                convertedItems.get(26).is(Items.GOLD_INGOT)
                        && convertedItems.get(26).getCount() == 19
                        && convertedItems.get(89).isEmpty());
        // The check passes when the converted item has no equippable data or equips to BODY.
        Equippable equip = convertedBag.get(DataComponents.EQUIPPABLE);
        put(result, "converted_backpack_does_not_take_chest_slot",
                equip == null || equip.slot() == EquipmentSlot.BODY);
        return result;
    }

    /**
     * Sums stack counts over every slot, with empty stacks adding 0. The checks use it to detect
     * dropped or duplicated items.
     */
    private static int total(SimpleContainer container) {
        int result = 0;
        for (int i = 0; i < container.getContainerSize(); i++) {
            result += container.getItem(i).getCount();
        }
        return result;
    }

    /**
     * Stores the outcome before throwing, so a failure raises an AssertionError named after the
     * check and stops run at that point.
     */
    private static void put(Map<String, Boolean> out, String name, boolean pass) {
        out.put(name, pass);
        if (!pass) {
            throw new AssertionError(name);
        }
    }
}
