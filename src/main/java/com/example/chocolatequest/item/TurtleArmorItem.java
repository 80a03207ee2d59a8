/*
 * A turtle armour piece drawn by GeckoLib through TurtleArmorRenderer.
 */
package com.example.chocolatequest.item;

import com.example.chocolatequest.entity.client.TurtleArmorRenderer;

import hu.belnevik.cqrepoured.forge.item.ArmorItem;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;

public class TurtleArmorItem extends GeoArmorItem {
    public TurtleArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        // A lambda, not a constructor reference, so the client renderer class is only loaded when first drawn.
        super(material, type, properties, () -> new TurtleArmorRenderer());
    }
}
