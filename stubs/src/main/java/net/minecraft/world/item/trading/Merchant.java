// Stand-in for net.minecraft.world.item.trading.Merchant: something a player trades with through a merchant menu.
package net.minecraft.world.item.trading;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

/**
 * Lacks the game's default openTradingScreen, so a merchant can't open its own trading menu
 * through this interface.
 */
public interface Merchant {
	void setTradingPlayer(Player player);
	Player getTradingPlayer();
	MerchantOffers getOffers();
	void overrideOffers(MerchantOffers offers);
	void notifyTrade(MerchantOffer offer);
	void notifyTradeUpdated(ItemStack stack);
	int getVillagerXp();
	void overrideXp(int xp);
	boolean showProgressBar();
	SoundEvent getNotifyTradeSound();
	boolean isClientSide();
	default boolean canRestock() { return false; }
}
