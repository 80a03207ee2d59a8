/*
 * Damages an entity only on the server side, returning false and dealing no damage otherwise.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class NativeDamage {
    public static boolean hurt(Entity entity, DamageSource source, float amount) {
        // In a non-server level the short-circuit skips hurtServer, and false is returned.
        return entity.level() instanceof ServerLevel level && entity.hurtServer(level, source, amount);
    }
    private NativeDamage() {}
}
