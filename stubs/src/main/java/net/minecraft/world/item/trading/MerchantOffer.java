// Stand-in for net.minecraft.world.item.trading.MerchantOffer: one trade: costs, result and use counts.
package net.minecraft.world.item.trading;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.world.item.*;

public class MerchantOffer {
	public static final Codec<MerchantOffer> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, MerchantOffer o) {
			Map<T, T> m = new LinkedHashMap<>();
			m.put(ops.createString("buy"), ItemCost.CODEC.encodeStart(ops, o.costA).getOrThrow());
			o.costB.ifPresent(b -> m.put(ops.createString("buyB"), ItemCost.CODEC.encodeStart(ops, b).getOrThrow()));
			m.put(ops.createString("sell"), ItemStack.CODEC.encodeStart(ops, o.result).getOrThrow());
			m.put(ops.createString("uses"), ops.createInt(o.uses));
			m.put(ops.createString("maxUses"), ops.createInt(o.maxUses));
			m.put(ops.createString("xp"), ops.createInt(o.xp));
			m.put(ops.createString("priceMultiplier"), ops.createFloat(o.priceMultiplier));
			return DataResult.success(ops.createMap(m));
		}
		public <T> DataResult<MerchantOffer> parse(DynamicOps<T> ops, T input) {
			return ops.getMap(input).flatMap(m -> ItemCost.CODEC.parse(ops, m.get("buy")).flatMap(buy -> ItemStack.CODEC.parse(ops, m.get("sell")).map(sell -> {
				Optional<ItemCost> buyB = m.get("buyB") == null ? Optional.empty() : ItemCost.CODEC.parse(ops, m.get("buyB")).result();
				// Only these fields are read and written, while the real codec also carries the
				// reward-XP flag, special price and demand.
				return new MerchantOffer(buy, buyB, sell, num(ops, m.get("uses"), 0).intValue(), num(ops, m.get("maxUses"), 4).intValue(),
						num(ops, m.get("xp"), 1).intValue(), num(ops, m.get("priceMultiplier"), 0.05F).floatValue());
			})));
		}
	};
	private static <T> Number num(DynamicOps<T> ops, T value, Number fallback) { return value == null ? fallback : ops.getNumberValue(value).result().orElse(fallback); }

	private final ItemCost costA;
	private final Optional<ItemCost> costB;
	private final ItemStack result;
	private int uses;
	private final int maxUses, xp;
	private final float priceMultiplier;

	public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, Optional.empty(), result, maxUses, xp, priceMultiplier); }
	public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, costB, result, 0, maxUses, xp, priceMultiplier); }
	public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
		this.costA = costA; this.costB = costB; this.result = result; this.uses = uses; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
	}

	/**
	 * Gives the base cost as it stands, while the real getCostA adjusts the count for demand and
	 * special price.
	 */
	public ItemStack getCostA() { return costA.itemStack(); }
	public ItemStack getResult() { return result; }
	public boolean satisfiedBy(ItemStack a, ItemStack b) {
		return costA.test(a) && a.getCount() >= costA.count() && costB.map(c -> c.test(b) && b.getCount() >= c.count()).orElse(true);
	}
	public boolean take(ItemStack a, ItemStack b) {
		if (!satisfiedBy(a, b)) return false;
		a.shrink(costA.count());
		costB.ifPresent(c -> b.shrink(c.count()));
		return true;
	}
	public MerchantOffer copy() { return new MerchantOffer(costA, costB, result.copy(), uses, maxUses, xp, priceMultiplier); }
}
