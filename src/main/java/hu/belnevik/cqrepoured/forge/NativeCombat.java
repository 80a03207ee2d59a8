/*
 * Thin server-side helpers for riding, melee attacks and random teleports that wrap the entity
 * methods with fixed extra arguments.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public final class NativeCombat {
    public static boolean ride(Entity passenger, Entity vehicle, boolean force) {
        // The third argument is always passed as true, and only force comes from the caller.
        return passenger.startRiding(vehicle, force, true);
    }
    public static boolean attack(Mob attacker, Entity target) {
        // Returns false without attacking when the attacker is not in a server level.
        return attacker.level() instanceof ServerLevel level && attacker.doHurtTarget(level, target);
    }
    public static boolean teleport(LivingEntity entity, double x, double y, double z, boolean particles) {
        // The predicate passed for the cause always returns false.
        return entity.randomTeleport(x, y, z, particles, cause -> false);
    }
}
