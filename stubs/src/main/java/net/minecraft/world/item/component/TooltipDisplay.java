// Stand-in for net.minecraft.world.item.component.TooltipDisplay: which parts of an item's tooltip are shown.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.component.*;

public record TooltipDisplay(boolean hideTooltip, Set<DataComponentType<?>> hiddenComponents) {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay(false, Set.of());

	public boolean shows(DataComponentType<?> type) { return !hideTooltip && !hiddenComponents.contains(type); }
}
