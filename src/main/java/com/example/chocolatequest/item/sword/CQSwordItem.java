/*
 * Base of the mod's six swords: the vanilla sword's damage (3) and speed (-2.4) on top of the
 * material, with its durability, repair tag and enchantability.
 */
package com.example.chocolatequest.item.sword;

import hu.belnevik.cqrepoured.forge.item.SwordItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

public class CQSwordItem extends SwordItem {

    public CQSwordItem(ToolMaterial material, Item.Properties properties) {
        super(material, 3, -2.4F, properties);
    }
}
