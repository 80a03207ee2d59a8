/*
 * Encodes the buffer data for a CQR entity's menu: the entity id, then one drop chance per
 * equipment slot. read sets the six chances on a given entity.
 */
package hu.belnevik.cqrepoured.forge;

import com.example.chocolatequest.entity.bases.AbstractEntityCQR;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;

public final class NativeEntityMenuData {
    /**
     * Both write and read walk this array, so its order is the wire order. Changing it breaks
     * older buffers.
     */
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};
    public static void write(FriendlyByteBuf output, AbstractEntityCQR entity) {
        output.writeInt(entity.getId());
        for (EquipmentSlot slot : SLOTS) output.writeFloat(entity.getDropChances().byEquipment(slot));
    }
    /**
     * Reads only the six floats, so the entity id written first must already have been consumed.
     */
    public static void read(FriendlyByteBuf input, AbstractEntityCQR entity) {
        // Each float is 4 bytes, so fewer than 24 readable bytes leaves the drop chances
        // unchanged.
        if (input.readableBytes() < SLOTS.length * 4) return;
        for (EquipmentSlot slot : SLOTS) entity.setDropChance(slot, input.readFloat());
    }
    private NativeEntityMenuData() {}
}
