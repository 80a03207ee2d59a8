// Stand-in for net.minecraft.world.item.trading.MerchantOffers: a merchant's list of trades.
package net.minecraft.world.item.trading;

import com.mojang.serialization.*;
import java.util.*;

public class MerchantOffers extends ArrayList<MerchantOffer> {
	public static final Codec<MerchantOffers> CODEC = MerchantOffer.CODEC.listOf().xmap(MerchantOffers::new, offers -> offers);

	public MerchantOffers() {}
	private MerchantOffers(Collection<MerchantOffer> offers) { super(offers); }
	public MerchantOffers copy() { MerchantOffers c = new MerchantOffers(); forEach(o -> c.add(o.copy())); return c; }
}
