/*
 * Defines a helmet built on CQArmorItem, fixed to the helmet slot.
 */
package com.example.chocolatequest.item;

import hu.belnevik.cqrepoured.forge.item.ArmorItem;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;

public class ScouterHelmetItem extends CQArmorItem {
	
	public ScouterHelmetItem(Holder<ArmorMaterial> material,  Item.Properties properties) {
		// Only the material and properties vary; the slot is always HELMET.
		super(material, ArmorItem.Type.HELMET, properties);
	}

}
