/*
 * Registers a fixed list of legacy item ids through the given item register. Each id's supplier
 * picks a dedicated class for four ids. Every other id becomes a plain item that only adds a
 * tooltip line keyed by its id.
 */
package hu.belnevik.cqrepoured.forge.legacy;

import dev.gkissel.forgeweave.forge.registry.DeferredRegister;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public final class NativeLegacyItems {
    /**
     * Both registration and the tooltip keys of LoreItem come from these strings. An id added here
     * without a matching case becomes a LoreItem.
     */
    public static final List<String> IDS = List.of(
            "bone_monking",
            "dummy_shield",
            "dagger_ninja",
            "spiked_glove",
            "king_crown",
            "helmet_dragon");

    private NativeLegacyItems() {
    }

    public static void install(DeferredRegister.Items items) {
        for (String id : IDS) {
            items.register(id, () -> {
                // The Properties are created inside the supplier, so each item gets its own
                // instance carrying the key the register gives for its id.
                Item.Properties properties = new Item.Properties().setId(items.key(id));
                return switch (id) {
                    case "dagger_ninja" -> new NativeLegacyNinjaDagger(properties);
                    case "spiked_glove" -> new NativeLegacyClimbingGlove(properties);
                    case "king_crown" -> new NativeLegacyHeadArmor(properties, true);
                    case "helmet_dragon" -> new NativeLegacyHeadArmor(properties, false);
                    // Currently reached by bone_monking and dummy_shield.
                    default -> new LoreItem(properties, id);
                };
            });
        }
    }

    /**
     * Its tooltip key is "tooltip.cqrepoured.legacy_" plus the registered id, so each lore id
     * needs a matching translation.
     */
    private static final class LoreItem extends Item {
        private final String id;

        LoreItem(Properties properties, String id) {
            super(properties);
            this.id = id;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
            super.appendHoverText(stack, context, display, lines, flag);
            lines.accept(Component.translatable("tooltip.cqrepoured.legacy_" + id));
        }
    }
}
