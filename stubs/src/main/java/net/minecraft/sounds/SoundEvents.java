// Stand-in for net.minecraft.sounds.SoundEvents: sound constants, registered by id.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Holds only a handful of the vanilla sound constants; the library class defines many more.
 */
public final class SoundEvents {
	public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = holder("item.armor.equip_generic"), ARMOR_EQUIP_LEATHER = holder("item.armor.equip_leather"),
			ARMOR_EQUIP_CHAIN = holder("item.armor.equip_chain"), ARMOR_EQUIP_IRON = holder("item.armor.equip_iron"),
			ARMOR_EQUIP_GOLD = holder("item.armor.equip_gold"), ARMOR_EQUIP_DIAMOND = holder("item.armor.equip_diamond"),
			ARMOR_EQUIP_NETHERITE = holder("item.armor.equip_netherite"), WIND_CHARGE_BURST = holder("entity.wind_charge.wind_burst"),
			ITEM_BREAK = holder("entity.item.break");
	public static final SoundEvent ENDERMAN_TELEPORT = holder("entity.enderman.teleport").value(), VILLAGER_YES = holder("entity.villager.yes").value(),
			VILLAGER_NO = holder("entity.villager.no").value();

	private SoundEvents() {}
	private static Holder<SoundEvent> holder(String id) {
		Identifier location = Identifier.withDefaultNamespace(id);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
	}
}
