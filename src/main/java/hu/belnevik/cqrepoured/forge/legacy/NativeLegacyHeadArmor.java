/*
 * Helmet item with two variants chosen by the crown flag: a crown and a dragon helmet. Each
 * instance builds its own direct material holder. A private constructor passes that one holder to
 * both the superclass and the attribute builder. The dragon variant adds health and damage
 * modifiers on top of the armor values. On the client the crown swaps in a custom armor model.
 * Both variants add a variant-specific tooltip line.
 */
package hu.belnevik.cqrepoured.forge.legacy;

import hu.belnevik.cqrepoured.forge.client.NativeCrownArmorModel;
import hu.belnevik.cqrepoured.forge.item.ArmorItem;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class NativeLegacyHeadArmor extends ArmorItem {
    private final boolean crown;

    /**
     * Each call makes a new material, so the two variants never share a holder. The name selects
     * both the repair tag (repairs/<name>) and the equipment asset id.
     */
    private static Holder<ArmorMaterial> material(boolean crown) {
        String name = crown ? "king_crown" : "dragon";
        // Arguments in order are durability base, defense per type, enchantability, equip sound,
        // toughness and knockback resistance. Only HELMET has defense, so getDefense gives 4 and
        // other types give 0.
        return Holder.direct(new ArmorMaterial(
                crown ? 10 : 87,
                Map.of(ArmorType.HELMET, 4),
                crown ? 25 : 10,
                crown ? SoundEvents.ARMOR_EQUIP_GOLD : SoundEvents.ARMOR_EQUIP_DIAMOND,
                crown ? 0.5F : 1.0F,
                0.0F,
                TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("cqrepoured", "repairs/" + name)),
                ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("cqrepoured", name))));
    }

    public NativeLegacyHeadArmor(Properties properties, boolean crown) {
        // Java cannot keep a local before super(). Chaining to the private constructor lets one
        // material holder reach both the superclass and attributes().
        this(properties, crown, material(crown));
    }

    private NativeLegacyHeadArmor(Properties properties, boolean crown, Holder<ArmorMaterial> material) {
        // The durability base 10 or 87 repeats the material's first argument. The two must change
        // together, or the item durability and material will disagree.
        super(material, Type.HELMET, properties.durability(ArmorType.HELMET.getDurability(crown ? 10 : 87)), attributes(material, crown));
        this.crown = crown;
    }

    /**
     * Starts from the material's helmet modifiers. The crown keeps these unchanged.
     */
    private static ItemAttributeModifiers attributes(Holder<ArmorMaterial> material, boolean crown) {
        ItemAttributeModifiers result = material.value().createAttributes(ArmorType.HELMET);
        if (!crown) {
            // The dragon helmet, worn in the head slot group, adds 10 maximum health. It also adds
            // an ADD_MULTIPLIED_TOTAL of 1.0 on attack damage, which multiplies the final total by
            // 2.
            result = result
                    .withModifierAdded(
                            Attributes.MAX_HEALTH,
                            new AttributeModifier(Identifier.fromNamespaceAndPath("cqrepoured", "dragon_helmet_health"), 10.0D, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.HEAD)
                    .withModifierAdded(
                            Attributes.ATTACK_DAMAGE,
                            new AttributeModifier(Identifier.fromNamespaceAndPath("cqrepoured", "dragon_helmet_damage"), 1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL),
                            EquipmentSlotGroup.HEAD);
        }
        return result;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The model field lives in this extension instance, so the crown model is built at most
        // once per instance, on first render.
        consumer.accept(new IClientItemExtensions() {
            private NativeCrownArmorModel model;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntityRenderState state,
                    ItemStack item,
                    EquipmentSlot slot,
                    HumanoidModel<?> original) {
                // The dragon helmet keeps the default humanoid armor model.
                if (!crown) {
                    return original;
                }
                if (model == null) {
                    model = new NativeCrownArmorModel();
                }
                return model;
            }
        });
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, lines, flag);
        lines.accept(Component.translatable(crown ? "tooltip.cqrepoured.legacy_crown" : "tooltip.cqrepoured.legacy_dragon_helmet"));
    }
}
