// Stand-in for the hexxit26 pack mod: its backpacks (hexxit26:backpack; hexxit26:purple_backpack is worn in BODY) and its graves.
package hu.belnevik.hexxit26;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class Hexxit26 {
	public static final String MOD_ID = "hexxit26";
	public static final Item BACKPACK = item("backpack", new Item.Properties().stacksTo(1));
	public static final Item PURPLE_BACKPACK = item("purple_backpack", new Item.Properties().stacksTo(1).equippable(EquipmentSlot.BODY));

	static {
		ServerPlayer.deathItemsHandler = Graves::bury;
	}

	private Hexxit26() {}

	private static Item item(String name, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, name));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
	}
}
