/* Containers and old item stacks through NativeItemStacks. */
package hu.belnevik.cqrepoured.forge;

import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import com.example.chocolatequest.registry.ModItems;
import java.util.List;
import net.minecraft.nbt.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.Test;

/**
 * Tests save and load containers and parse old-layout item tags through one level's registry
 * lookup.
 */
class NativeItemStacksTest {
	final net.minecraft.core.HolderLookup.Provider L = TestGame.level().registryAccess();

	ItemStack parse(CompoundTag t) {
		return NativeItemStacks.parse(L, t);
	}

	/**
	 * Builds a stack tag in the old layout with a byte `Count`; a count of 0 means an empty stack.
	 */
	CompoundTag old(String id, int n) {
		var t = new CompoundTag();
		t.putString("id", id);
		t.putByte("Count", (byte) n);
		return t;
	}

	@Test
	void sparseSlotsRoundTripWithoutAliasing() {
		var c = new SimpleContainer(9);
		var r = new SimpleContainer(9);
		var copper = new ItemStack(Items.COPPER_INGOT, 37);
		c.setItem(1, copper);
		c.setItem(8, new ItemStack(Items.STONE));
		var saved = NativeItemStacks.saveContainer(c, L);
		copper.setCount(2);
		NativeItemStacks.loadContainer(r, saved, L);
		r.getItem(1).setCount(1);
		NativeItemStacks.loadContainer(r, saved, L);
		assertTrue(r.getItem(8).is(Items.STONE));
		assertEquals(37, r.getItem(1).getCount());
	}

	@Test
	void oldStacksUpgrade() {
		CompoundTag t = old("minecraft:copper_ingot", 7), before = t.copy(), tool = old("minecraft:iron_sword", 1),
				soul = old("cqrepoured:soul_bottle", 1), data = new CompoundTag();
		assertEquals(7, parse(t).getCount());
		// `parse` must not modify the tag it is given.
		assertEquals(before, t);
		tool.putShort("Damage", (short) 12);
		// An old short `Damage` becomes the stack's damage value.
		assertEquals(12, parse(tool).getDamageValue());
		assertTrue(parse(old("minecraft:copper_ingot", 0)).isEmpty());
		// The old `tag.EntityIn` compound is moved into `CUSTOM_DATA` with its mob id intact.
		data.put("EntityIn", old("cqrepoured:exterminator", 1));
		soul.put("tag", data);
		assertEquals("cqrepoured:exterminator", parse(soul).get(CUSTOM_DATA).copyTag().getStringOr("id", ""));
		var bag = new ItemStack(ModItems.BACKPACK.get());
		// An empty first slot is kept, so the gold stays at index 1 after the save and parse round
		// trip, under the `hexxit26` id.
		bag.set(CONTAINER, ItemContainerContents.fromItems(List.of(ItemStack.EMPTY, new ItemStack(Items.GOLD_INGOT, 19))));
		var b = parse((CompoundTag) NativeItemStacks.save(bag, L));
		assertEquals("hexxit26:backpack", b.getItem().toString());
		assertEquals(19, b.get(CONTAINER).stream().toList().get(1).getCount());
	}
}
