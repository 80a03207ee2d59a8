/*
 * Bridges block entity saving and loading to the value-based storage API. Callers use lookup to
 * find the registry context that item and component codecs need. They then pass that provider,
 * with a compound tag, to load, which rebuilds the block entity's state from the tag.
 */
package hu.belnevik.cqrepoured.forge;

import com.mojang.logging.LogUtils;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueOutput;

public final class NativeBlockStorage {
    public static HolderLookup.Provider lookup(ValueOutput out, BlockEntity owner) {
        // The lookup held by the output is tried first, so saving still works before the block
        // entity has a level.
        if (out instanceof TagValueOutput tag && tag.lookup != null) return tag.lookup;
        if (owner.getLevel() != null) return owner.getLevel().registryAccess();
        // With neither an output lookup nor a level there is no registry to encode with, so this
        // fails loudly.
        throw new IllegalStateException("CQR inventory serialization requires a registry context");
    }
    public static void load(BlockEntity owner, CompoundTag tag, HolderLookup.Provider lookup) {
        // The collector is scoped to the owner's problem path and is closed when loading ends,
        // whether or not it succeeds.
        try (ProblemReporter.ScopedCollector problems = new ProblemReporter.ScopedCollector(owner.problemPath(), LogUtils.getLogger())) {
            owner.loadWithComponents(TagValueInput.create(problems, lookup, tag));
        }
    }
    private NativeBlockStorage() {}
}
