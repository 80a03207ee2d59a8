/*
 * Creates a zombie without adding it to the level and records its baseline attributes. It then
 * equips two legacy headwear items in turn and reads the attribute changes. detectEquipmentUpdates
 * is private, so it is reached by reflection and called after every slot change so that equipment
 * modifiers are applied before reading. Failures are stored as false, not thrown, so the whole map
 * is always returned.
 */
package hu.belnevik.cqrepoured.forge.qa;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class NativeLegacyArmorChecks {
    public static Map<String, Boolean> run(ServerLevel level) throws Exception {
        LinkedHashMap<String, Boolean> result = new LinkedHashMap<>();
        LivingEntity mob = (LivingEntity) BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("zombie"))
                .create(level, EntitySpawnReason.LOAD);
        // getDeclaredMethod throws when the method is absent, and that exception leaves run
        // through its throws clause. setAccessible is needed because the method is not public.
        Method refresh = LivingEntity.class.getDeclaredMethod("detectEquipmentUpdates");
        refresh.setAccessible(true);
        // These baselines are read before anything is equipped, so every later check compares
        // against the bare zombie.
        double health = mob.getMaxHealth();
        double damage = mob.getAttributeValue(Attributes.ATTACK_DAMAGE);
        double armor = mob.getAttributeValue(Attributes.ARMOR);
        double toughness = mob.getAttributeValue(Attributes.ARMOR_TOUGHNESS);

        // Pin the native durability of the two legacy CQR headwear pieces.
        ItemStack crown = item("king_crown");
        ItemStack dragon = item("helmet_dragon");
        result.put("legacy_crown_original_durability", crown.getMaxDamage() == 110);
        result.put("legacy_dragon_helmet_original_durability", dragon.getMaxDamage() == 957);
        // get(EQUIPPABLE) is dereferenced directly, so an item without equippable data throws here
        // rather than recording false.
        result.put("legacy_headwear_uses_head_equipment",
                crown.get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.HEAD
                        && dragon.get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.HEAD);

        Holder.Reference<Enchantment> protection = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.PROTECTION);
        result.put("legacy_headwear_supports_native_protection_enchant",
                protection.value().isSupportedItem(crown) && protection.value().isSupportedItem(dragon));

        mob.setItemSlot(EquipmentSlot.HEAD, crown);
        refresh.invoke(mob);
        // The comparison uses exact double equality. The crown must add exactly 4 armor and 0.5
        // toughness to the baseline.
        result.put("legacy_crown_native_armor_four", mob.getAttributeValue(Attributes.ARMOR) == armor + 4.0D);
        result.put("legacy_crown_native_toughness_half", mob.getAttributeValue(Attributes.ARMOR_TOUGHNESS) == toughness + 0.5D);

        // Swapping the crown for the dragon helmet must also remove the crown's modifiers. Armor
        // is still expected at +4, but toughness at +1 rather than +1.5.
        mob.setItemSlot(EquipmentSlot.HEAD, dragon);
        refresh.invoke(mob);
        result.put("legacy_dragon_helmet_health_bonus_ten", mob.getMaxHealth() == health + 10.0D);
        // Attack damage is expected to double, not to rise by a flat amount. A baseline of 3 must
        // read 6.
        result.put("legacy_dragon_helmet_doubles_native_damage",
                mob.getAttributeValue(Attributes.ATTACK_DAMAGE) == damage * 2.0D);
        result.put("legacy_dragon_helmet_native_armor_and_toughness",
                mob.getAttributeValue(Attributes.ARMOR) == armor + 4.0D
                        && mob.getAttributeValue(Attributes.ARMOR_TOUGHNESS) == toughness + 1.0D);

        // A synchronization call must not accumulate the dragon-helmet bonuses.
        refresh.invoke(mob);
        // A second refresh with nothing changed must leave health at +10 and damage at ×2, not +20
        // and ×4.
        result.put("legacy_dragon_helmet_bonus_does_not_stack",
                mob.getMaxHealth() == health + 10.0D
                        && mob.getAttributeValue(Attributes.ATTACK_DAMAGE) == damage * 2.0D);

        // Emptying the head slot and refreshing must bring all four values back exactly to the
        // baselines.
        mob.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        refresh.invoke(mob);
        result.put("legacy_headwear_removal_clears_all_bonuses",
                mob.getMaxHealth() == health && mob.getAttributeValue(Attributes.ATTACK_DAMAGE) == damage
                        && mob.getAttributeValue(Attributes.ARMOR) == armor
                        && mob.getAttributeValue(Attributes.ARMOR_TOUGHNESS) == toughness);
        return result;
    }

    /**
     * Looks up an item by path in the cqrepoured namespace and wraps it in a single-count stack.
     */
    private static ItemStack item(String name) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("cqrepoured", name)));
    }

    private NativeLegacyArmorChecks() {
    }
}
