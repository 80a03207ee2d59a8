/*
 * Maps identifiers from older saves to their current names, one fixed step per entry, and passes
 * every other id through unchanged. The table is built once and shared, and NativeLegacyNbt calls
 * resolve on each compound's "id" before it converts anything.
 */
package hu.belnevik.cqrepoured.forge;

import java.util.Map;

/** Explicit legacy id renames. */
public final class NativeLegacyIds {

    /**
     * Map.ofEntries makes an unmodifiable map and throws at class load if a key repeats, so each
     * old id can appear only once. Lookups take a single step and are not chained, so a target
     * that was also a key would not be followed; no target here is a key. Entity ids, item ids and
     * one move into another namespace all share this one table.
     */
    private static final Map<String, String> RENAMED = Map.ofEntries(
            Map.entry("minecraft:vindication_illager", "minecraft:vindicator"),
            Map.entry("minecraft:evocation_illager", "minecraft:evoker"),
            Map.entry("cqrepoured:giant_silverfish", "cqrepoured:giant_silverfish_normal"),
            Map.entry("cqrepoured:giant_silverfish1", "cqrepoured:giant_silverfish_red"),
            Map.entry("cqrepoured:giant_silverfish2", "cqrepoured:giant_silverfish_green"),
            Map.entry("cqrepoured:nether_dragon", "cqrepoured:cqr_dragon"),
            Map.entry("cqrepoured:spectre", "cqrepoured:cq_specter"),
            Map.entry("cqrepoured:boar_mage", "cqrepoured:boarmage"),
            Map.entry("cqrepoured:backpack", "hexxit26:backpack"),
            Map.entry("cqrepoured:staff_vampiric", "cqrepoured:dark_staff"),
            Map.entry("cqrepoured:boots_bull", "cqrepoured:bull_boots"),
            Map.entry("cqrepoured:boots_cloud", "cqrepoured:cloud_boots"),
            Map.entry("cqrepoured:boots_heavy_diamond", "cqrepoured:heavy_diamond_boots"),
            Map.entry("cqrepoured:boots_heavy_iron", "cqrepoured:heavy_iron_boots"),
            Map.entry("cqrepoured:boots_inquisition", "cqrepoured:inquisition_boots"),
            Map.entry("cqrepoured:boots_slime", "cqrepoured:slime_boots"),
            Map.entry("cqrepoured:boots_turtle", "cqrepoured:turtle_boots"),
            Map.entry("cqrepoured:chestplate_bull", "cqrepoured:bull_chestplate"),
            Map.entry("cqrepoured:chestplate_heavy_diamond", "cqrepoured:heavy_diamond_chestplate"),
            Map.entry("cqrepoured:chestplate_heavy_iron", "cqrepoured:heavy_iron_chestplate"),
            Map.entry("cqrepoured:chestplate_inquisition", "cqrepoured:inquisition_chestplate"),
            Map.entry("cqrepoured:chestplate_slime", "cqrepoured:slime_chestplate"),
            Map.entry("cqrepoured:chestplate_turtle", "cqrepoured:turtle_chestplate"),
            Map.entry("cqrepoured:feather_golden", "cqrepoured:golden_feather"),
            Map.entry("cqrepoured:helmet_bull", "cqrepoured:bull_helmet"),
            Map.entry("cqrepoured:helmet_heavy_diamond", "cqrepoured:heavy_diamond_helmet"),
            Map.entry("cqrepoured:helmet_heavy_iron", "cqrepoured:heavy_iron_helmet"),
            Map.entry("cqrepoured:helmet_inquisition", "cqrepoured:inquisition_helmet"),
            Map.entry("cqrepoured:helmet_slime", "cqrepoured:slime_helmet"),
            Map.entry("cqrepoured:helmet_turtle", "cqrepoured:turtle_helmet"),
            Map.entry("cqrepoured:leggings_bull", "cqrepoured:bull_leggings"),
            Map.entry("cqrepoured:leggings_heavy_diamond", "cqrepoured:heavy_diamond_leggings"),
            Map.entry("cqrepoured:leggings_heavy_iron", "cqrepoured:heavy_iron_leggings"),
            Map.entry("cqrepoured:leggings_inquisition", "cqrepoured:inquisition_leggings"),
            Map.entry("cqrepoured:leggings_slime", "cqrepoured:slime_leggings"),
            Map.entry("cqrepoured:leggings_turtle", "cqrepoured:turtle_leggings"),
            Map.entry("cqrepoured:potion_healing", "cqrepoured:heal_potion"),
            Map.entry("cqrepoured:staff_fire", "cqrepoured:fire_staff"),
            Map.entry("cqrepoured:staff_gun", "cqrepoured:gun_staff"),
            Map.entry("cqrepoured:staff_healing", "cqrepoured:heal_staff"),
            Map.entry("cqrepoured:staff_poison", "cqrepoured:poison_staff"),
            Map.entry("cqrepoured:staff_thunder", "cqrepoured:electric_staff"),
            Map.entry("cqrepoured:staff_wind", "cqrepoured:wind_staff"));

    /**
     * Returns the listed new id, or the input itself. For example, "cqrepoured:staff_thunder"
     * gives "cqrepoured:electric_staff" and "minecraft:zombie" comes back unchanged. Maps made by
     * Map.ofEntries reject null lookups, so callers pass "" for a missing id.
     */
    public static String resolve(String id) {
        return RENAMED.getOrDefault(id, id);
    }

    /**
     * Holds only static members and is never instantiated.
     */
    private NativeLegacyIds() {
    }
}
