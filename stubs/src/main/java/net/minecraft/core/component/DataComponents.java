// Stand-in for net.minecraft.core.component.DataComponents: the item component types the stand-in knows, registered
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.equipment.*;

public final class DataComponents {
	/**
	 * Names are stored as plain strings, dropping style; Minecraft uses its full text component
	 * codec.
	 */
	private static final Codec<Component> TEXT = Codec.STRING.xmap(s -> (Component) Component.literal(s), Component::getString);
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", CustomData.CODEC);
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.intRange(1, 99));
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", Codec.intRange(1, Integer.MAX_VALUE));
	public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.intRange(0, Integer.MAX_VALUE));
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name", TEXT);
	public static final DataComponentType<Component> ITEM_NAME = register("item_name", TEXT);
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", ItemEnchantments.CODEC);
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", ItemAttributeModifiers.CODEC);
	public static final DataComponentType<Enchantable> ENCHANTABLE = register("enchantable", Codec.intRange(1, 255).xmap(Enchantable::new, Enchantable::value));
	public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable", Equippable.CODEC);
	public static final DataComponentType<ItemContainerContents> CONTAINER = register("container", ItemContainerContents.CODEC);
	/**
	 * A null codec means entity data is never saved here, unlike Minecraft, where this component
	 * persists.
	 */
	public static final DataComponentType<TypedEntityData<EntityType<?>>> ENTITY_DATA = register("entity_data", null);

	private DataComponents() {}
	private static <T> DataComponentType<T> register(String id, Codec<T> codec) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(id), DataComponentType.<T>builder().persistent(codec).build());
	}
}
