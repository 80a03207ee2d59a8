// Stand-in for net.minecraft.world.MenuProvider: a named menu factory handed to openMenu.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;

public interface MenuProvider extends MenuConstructor {
	Component getDisplayName();
}
