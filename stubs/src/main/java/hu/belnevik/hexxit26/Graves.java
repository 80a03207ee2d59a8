// Stand-in for the hexxit26 pack's graves: a dying player's items go into one grave record owned by that player; the owner
package hu.belnevik.hexxit26;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Graves {
	private static final Map<MinecraftServer, Store> STORES = Collections.synchronizedMap(new WeakHashMap<>());

	private Graves() {}

	public static Store store(MinecraftServer server) { return STORES.computeIfAbsent(server, s -> new Store()); }

	static void bury(ServerPlayer player, List<ItemStack> items) {
		store(player.getServer()).graves.add(new Grave(player.getUUID(), player.level().dimension(), player.blockPosition(), items));
	}

	public static Integer claim(ServerPlayer player, Grave grave) {
		if (grave.claimed || !grave.owner.equals(player.getUUID())) return 0;
		grave.claimed = true;
		store(player.getServer()).graves.remove(grave);
		for (ItemStack stack : grave.items) player.getInventory().placeItemBackInInventory(stack.copy());
		return grave.items.size();
	}

	public static final class Store {
		private final List<Grave> graves = Collections.synchronizedList(new ArrayList<>());

		public List<Grave> owned(UUID owner) {
			synchronized (graves) { return graves.stream().filter(g -> g.owner.equals(owner)).toList(); }
		}
	}

	public static final class Grave {
		private final UUID owner;
		private final ResourceKey<Level> dimension;
		private final BlockPos pos;
		private final List<ItemStack> items;
		private boolean claimed;

		Grave(UUID owner, ResourceKey<Level> dimension, BlockPos pos, List<ItemStack> items) {
			this.owner = owner; this.dimension = dimension; this.pos = pos; this.items = List.copyOf(items);
		}

		public UUID owner() { return owner; }
		public ResourceKey<Level> dimension() { return dimension; }
		public BlockPos pos() { return pos; }
		public List<ItemStack> items() { return items; }
		public boolean claimed() { return claimed; }
	}
}
