// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a loaded structure file (only its size is read).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.*;
import net.minecraft.nbt.*;

public class StructureTemplate {
	private Vec3i size = new Vec3i(0, 0, 0);

	public Vec3i getSize() { return size; }

	public void load(CompoundTag tag) {
		ListTag s = tag.getListOrEmpty("size");
		size = new Vec3i(s.getIntOr(0, 0), s.getIntOr(1, 0), s.getIntOr(2, 0));
	}
}
