/*
 * Base of the mod's armour pieces: ArmorItem plus durability, the slot's multiplier on the
 * material's durability base as in vanilla (base 15 gives a helmet 165).
 */
package com.example.chocolatequest.item;

import hu.belnevik.cqrepoured.forge.item.ArmorItem;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;

public class CQArmorItem extends ArmorItem {

    public CQArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties.durability(type.getDurability(material.value().durability())));
    }
}
