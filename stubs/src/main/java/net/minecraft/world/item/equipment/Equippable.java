// Stand-in for net.minecraft.world.item.equipment.Equippable: the slot an item is worn in, its equip sound and asset
package net.minecraft.world.item.equipment;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;

/**
 * Unlike Minecraft's record, this one has no camera overlay, allowed entities, equip-on-interact
 * or shearing fields, so neither the codec nor the builder handles them.
 */
public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, Optional<ResourceKey<EquipmentAsset>> assetId, boolean dispensable,
		boolean swappable, boolean damageOnHurt) {
	public static final Codec<Equippable> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Equippable e) {
			CompoundTag tag = new CompoundTag();
			tag.putString("slot", e.slot.getName());
			e.equipSound.unwrapKey().ifPresent(k -> tag.putString("equip_sound", k.identifier().toString()));
			e.assetId.ifPresent(k -> tag.putString("asset_id", k.identifier().toString()));
			if (!e.dispensable) tag.putBoolean("dispensable", false);
			if (!e.swappable) tag.putBoolean("swappable", false);
			if (!e.damageOnHurt) tag.putBoolean("damage_on_hurt", false);
			return DataResult.success(NbtOps.INSTANCE.convertTo(ops, tag));
		}
		public <T> DataResult<Equippable> parse(DynamicOps<T> ops, T input) {
			if (!(ops.convertTo(NbtOps.INSTANCE, input) instanceof CompoundTag tag)) return DataResult.error(() -> "Not a map: " + input);
			try {
				Builder b = builder(EquipmentSlot.byName(tag.getStringOr("slot", "")));
				// An equip_sound that names no registered sound is ignored here and the generic
				// sound stays. Minecraft's codec also accepts an inline sound definition.
				tag.getString("equip_sound").map(Identifier::tryParse).flatMap(BuiltInRegistries.SOUND_EVENT::get).ifPresent(b::setEquipSound);
				tag.getString("asset_id").map(Identifier::tryParse).ifPresent(id -> b.setAsset(ResourceKey.create(EquipmentAssets.ROOT_ID, id)));
				b.dispensable = tag.getBooleanOr("dispensable", true); b.swappable = tag.getBooleanOr("swappable", true); b.damageOnHurt = tag.getBooleanOr("damage_on_hurt", true);
				return DataResult.success(b.build());
			} catch (IllegalArgumentException e) {
				return DataResult.error(e::getMessage);
			}
		}
	};

	public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

	public static final class Builder {
		private final EquipmentSlot slot;
		private Holder<SoundEvent> equipSound = SoundEvents.ARMOR_EQUIP_GENERIC;
		private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();
		private boolean dispensable = true, swappable = true, damageOnHurt = true;

		private Builder(EquipmentSlot slot) { this.slot = slot; }
		public Builder setEquipSound(Holder<SoundEvent> sound) { this.equipSound = sound; return this; }
		public Builder setAsset(ResourceKey<EquipmentAsset> asset) { this.assetId = Optional.of(asset); return this; }
		public Equippable build() { return new Equippable(slot, equipSound, assetId, dispensable, swappable, damageOnHurt); }
	}
}
