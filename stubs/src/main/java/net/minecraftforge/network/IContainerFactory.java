// Stand-in for net.minecraftforge.network.IContainerFactory: a menu factory that also reads the extra data sent when the menu opened (null without).
package net.minecraftforge.network;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
	T create(int windowId, Inventory inventory, RegistryFriendlyByteBuf data);
	@Override default T create(int windowId, Inventory inventory) { return create(windowId, inventory, null); }
}
