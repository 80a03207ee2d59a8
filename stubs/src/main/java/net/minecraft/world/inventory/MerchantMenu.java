// Stand-in for net.minecraft.world.inventory.MerchantMenu: the trading menu; its offers come from the trader, or are set from the server on a client copy.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;

public class MerchantMenu extends AbstractContainerMenu {
	private final Merchant trader;
	private MerchantOffers offers = new MerchantOffers();

	public MerchantMenu(int containerId, Inventory inventory) { this(MenuType.MERCHANT, containerId, inventory, null); }
	public MerchantMenu(int containerId, Inventory inventory, Merchant trader) { this(MenuType.MERCHANT, containerId, inventory, trader); }
	protected MerchantMenu(MenuType<?> type, int containerId, Inventory inventory, Merchant trader) {
		super(type, containerId);
		this.trader = trader;
		// Only the 36 player slots; the game's menu puts two payment slots and a result slot
		// first, so every index here is three lower than there.
		for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) addSlot(new Slot(inventory, i, 0, 0));
	}

	public MerchantOffers getOffers() { return trader != null ? trader.getOffers() : offers; }
	public void setOffers(MerchantOffers offers) { this.offers = offers; }
	@Override public boolean stillValid(Player player) { return trader == null || trader.getTradingPlayer() == player; }
	@Override public void removed(Player player) { if (trader != null) trader.setTradingPlayer(null); }
	@Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
}
