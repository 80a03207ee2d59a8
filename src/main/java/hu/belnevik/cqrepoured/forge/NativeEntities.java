/*
 * Entity helpers. save writes an entity to a compound tag through a value output that carries the
 * entity's own registry access. byString looks up an entity type from a namespaced id string.
 */
package hu.belnevik.cqrepoured.forge;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.TagValueOutput;

public final class NativeEntities {
    public static boolean save(Entity entity, CompoundTag output) {
        // Problems found while writing go to the collector, which is closed when the method
        // returns.
        try (ProblemReporter.ScopedCollector problems = new ProblemReporter.ScopedCollector(LogUtils.getLogger())) {
            TagValueOutput value = TagValueOutput.createWithContext(problems, entity.registryAccess());
            // When the entity refuses to save, output is left unchanged and false is returned.
            if (!entity.save(value)) return false;
            // Merging adds keys into the caller's tag, so existing keys it shares with the result
            // are overwritten.
            output.merge(value.buildResult());
            return true;
        }
    }
    public static Optional<EntityType<?>> byString(String namespacedId) {
        Identifier parsed = Identifier.tryParse(namespacedId);
        // A malformed string gives null from tryParse, which becomes an empty Optional. A
        // well-formed but unknown id is empty through getOptional.
        return parsed == null ? Optional.empty() : BuiltInRegistries.ENTITY_TYPE.getOptional(parsed);
    }
    private NativeEntities() {}
}
