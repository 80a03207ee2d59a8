// Stand-in for net.minecraft.util.datafix.DataFixers: a data fixer that knows only the old shapes this project hands it.
package net.minecraft.util.datafix;

import com.google.gson.*;
import com.mojang.datafixers.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public final class DataFixers {
	private static final int FLATTENING = 1451;
	private static final Map<String, String> ENTITY_RENAMES = Map.of("minecraft:vindication_illager", "minecraft:vindicator",
			"minecraft:evocation_illager", "minecraft:evoker", "minecraft:illusion_illager", "minecraft:illusioner");
	private static final String[] HANDS = {"mainhand", "offhand"}, ARMOR = {"feet", "legs", "chest", "head"};
	private static final String[] OPERATIONS = {"add_value", "add_multiplied_base", "add_multiplied_total"};

	private static final DataFixer FIXER = new DataFixer() {
		public <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion) {
			// Returns the input untouched when the version is at or past the target or the value
			// is not a compound, whereas Minecraft's fixer runs its full chain of schemas for each
			// version step.
			if (version >= newVersion || !(input.getOps().convertTo(NbtOps.INSTANCE, input.getValue()) instanceof CompoundTag tag)) return input;
			CompoundTag fixed = switch (type.typeName()) {
				case "item_stack" -> item(tag.copy(), version);
				case "entity", "player" -> entity(tag.copy(), version);
				case "block_entity" -> items(tag.copy(), "Items", version);
				// Every other type, chunk and level among them, passes through unchanged in this
				// stub, while Minecraft's fixer upgrades them too.
				default -> tag;
			};
			return fixed == tag ? input : new Dynamic<>(input.getOps(), NbtOps.INSTANCE.convertTo(input.getOps(), fixed));
		}
	};

	private DataFixers() {}
	public static DataFixer getDataFixer() { return FIXER; }

	static CompoundTag item(CompoundTag in, int version) {
		boolean flatDamage = version < FLATTENING && in.contains("Damage");
		if (!in.contains("Count") && !in.contains("tag") && !flatDamage) return in;
		String id = in.getStringOr("id", "");
		CompoundTag out = in.copy();
		out.remove("Count"); out.remove("tag"); out.remove("Damage");
		if (in.contains("Count")) out.putInt("count", in.getIntOr("Count", 1));
		CompoundTag tag = in.getCompoundOrEmpty("tag").copy();
		if (flatDamage && !tag.contains("Damage") && damageable(id)) tag.putInt("Damage", in.getIntOr("Damage", 0));
		CompoundTag components = out.getCompoundOrEmpty("components").copy();
		int damage = tag.getIntOr("Damage", 0);
		tag.remove("Damage");
		if (damage > 0) components.putInt("minecraft:damage", damage);
		CompoundTag display = tag.getCompoundOrEmpty("display");
		// Only the plain text of a JSON name is kept, so colours and other styling are lost,
		// whereas Minecraft keeps the name as a full text component.
		display.getString("Name").ifPresent(name -> components.putString("minecraft:custom_name", plainText(name)));
		display.remove("Name");
		if (display.isEmpty()) tag.remove("display");
		CompoundTag enchantments = new CompoundTag();
		for (String key : new String[] {"Enchantments", "ench"}) {
			for (Tag entry : tag.getListOrEmpty(key))
				if (entry instanceof CompoundTag e && e.getString("id").isPresent()) enchantments.putInt(e.getString("id").get(), e.getIntOr("lvl", 1));
			tag.remove(key);
		}
		if (!enchantments.isEmpty()) components.put("minecraft:enchantments", enchantments);
		if (!tag.isEmpty()) components.put("minecraft:custom_data", tag);
		if (!components.isEmpty()) out.put("components", components);
		return out;
	}

	static CompoundTag entity(CompoundTag out, int version) {
		out.getString("id").map(ENTITY_RENAMES::get).ifPresent(id -> out.putString("id", id));
		if (out.contains("HealF")) { out.putFloat("Health", out.getFloatOr("HealF", 0)); out.remove("HealF"); }
		CompoundTag equipment = out.getCompoundOrEmpty("equipment").copy();
		CompoundTag drops = new CompoundTag();
		slots(out, "HandItems", "HandDropChances", HANDS, equipment, drops, version);
		slots(out, "ArmorItems", "ArmorDropChances", ARMOR, equipment, drops, version);
		if (!equipment.isEmpty()) out.put("equipment", equipment);
		if (!drops.isEmpty()) out.put("drop_chances", drops);
		if (out.contains("Attributes")) {
			ListTag attributes = new ListTag();
			for (Tag entry : out.getListOrEmpty("Attributes")) if (entry instanceof CompoundTag a) attributes.add(attribute(a));
			out.remove("Attributes");
			out.put("attributes", attributes);
		}
		items(out, "Items", version);
		items(out, "Inventory", version);
		out.getCompound("Item").ifPresent(stack -> out.put("Item", item(stack, version)));
		ListTag passengers = out.getListOrEmpty("Passengers");
		for (int i = 0; i < passengers.size(); i++) passengers.set(i, entity(passengers.getCompoundOrEmpty(i).copy(), version));
		return out;
	}

	private static void slots(CompoundTag out, String itemsKey, String chancesKey, String[] names, CompoundTag equipment, CompoundTag drops, int version) {
		ListTag items = out.getListOrEmpty(itemsKey), chances = out.getListOrEmpty(chancesKey);
		for (int i = 0; i < names.length; i++) {
			CompoundTag stack = items.getCompoundOrEmpty(i);
			if (stack.contains("id") && stack.getIntOr("Count", stack.getIntOr("count", 1)) > 0) equipment.put(names[i], item(stack, version));
			float chance = chances.getFloatOr(i, 0.085F);
			if (i < chances.size() && chance != 0.085F) drops.putFloat(names[i], chance);
		}
		out.remove(itemsKey); out.remove(chancesKey);
	}

	private static CompoundTag attribute(CompoundTag old) {
		CompoundTag out = new CompoundTag();
		out.putString("id", "minecraft:" + attributeName(old.getStringOr("Name", old.getStringOr("id", ""))));
		out.putDouble("base", old.getDoubleOr("Base", old.getDoubleOr("base", 0)));
		ListTag modifiers = new ListTag();
		ListTag oldModifiers = old.getListOrEmpty("Modifiers");
		for (int i = 0; i < oldModifiers.size(); i++) {
			CompoundTag m = oldModifiers.getCompoundOrEmpty(i), n = new CompoundTag();
			String name = m.getStringOr("Name", "").toLowerCase().replaceAll("[^a-z0-9_./-]", "_");
			n.putString("id", "minecraft:" + (name.isEmpty() ? "legacy_modifier_" + i : name));
			n.putDouble("amount", m.getDoubleOr("Amount", 0));
			n.putString("operation", OPERATIONS[Math.max(0, Math.min(2, m.getIntOr("Operation", 0)))]);
			modifiers.add(n);
		}
		if (!modifiers.isEmpty()) out.put("modifiers", modifiers);
		return out;
	}

	static String attributeName(String name) {
		String path = name.substring(name.indexOf(':') + 1);
		path = path.substring(path.lastIndexOf('.') + 1);
		return path.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}

	private static CompoundTag items(CompoundTag out, String key, int version) {
		ListTag list = out.getListOrEmpty(key);
		for (int i = 0; i < list.size(); i++) if (list.get(i) instanceof CompoundTag stack) list.set(i, item(stack, version));
		return out;
	}

	private static boolean damageable(String id) {
		Identifier key = Identifier.tryParse(id);
		return key != null && BuiltInRegistries.ITEM.getOptional(key).map(i -> i.components().containsKey(DataComponents.MAX_DAMAGE)).orElse(false);
	}

	private static String plainText(String name) {
		try {
			JsonElement json = JsonParser.parseString(name);
			if (json.isJsonPrimitive()) return json.getAsString();
			if (json.isJsonObject() && json.getAsJsonObject().has("text")) return json.getAsJsonObject().get("text").getAsString();
		} catch (RuntimeException ignored) {
		}
		return name;
	}
}
