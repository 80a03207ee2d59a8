/* The multipart boss: part ids and the part index, damage through parts, a client's hit, part sizes. */
package com.example.chocolatequest.entity.boss.exterminator;

import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.TestGame;
import com.example.chocolatequest.registry.ModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import org.junit.jupiter.api.Test;

class EntityCQRExterminatorTest {
    /**
     * All tests use the server overworld. Bosses are created with AI off at x 670, apart from the
     * other tests' work.
     */
    static final ServerLevel W = TestGame.level();

    static EntityCQRExterminator boss() {
        var b = (EntityCQRExterminator) ModEntities.EXTERMINATOR.get().create(W, EntitySpawnReason.MOB_SUMMONED);
        b.setNoAi(true);
        b.snapTo(670, 100, 0, 0, 0);
        return b;
    }

    /**
     * Health and the damage cooldown are reset before each hit so that it lands on a fresh boss.
     * The stun state (150) is set, part `part` is damaged by 4, and the health lost is returned.
     */
    static float hit(EntityCQRExterminator b, boolean stunned, int part, DamageSource src) {
        b.setHealth(b.getMaxHealth());
        b.damageCooldownTime = 0;
        b.setStunned(stunned, 150);
        b.getParts()[part].hurtServer(W, src, 4);
        return b.getMaxHealth() - b.getHealth();
    }

    @Test
    void partIdsAndIndex() {
        var b = boss();
        var parts = b.getParts();
        assertTrue(W.addFreshEntity(b) && parts.length >= 5);
        for (int i = 0; i < parts.length; i++) {
            // Part ids follow the boss's id in order: part i gets boss id + i + 1. The level
            // resolves each id to that part and lists the part among its part entities.
            assertEquals(b.getId() + i + 1, parts[i].getId());
            assertSame(parts[i], W.getEntityOrPart(parts[i].getId()));
            assertTrue(W.getPartEntities().contains(parts[i]));
        }
        // Discarding the boss removes every part from the level's part list.
        b.discard();
        for (var p : parts) assertFalse(W.getPartEntities().contains(p));
    }

    @Test
    void damageThroughParts() {
        var b = boss();
        var src = W.damageSources().generic();
        // Part 0 takes damage when not stunned, and part 3 takes none. Stunned, part 3 takes some
        // damage, but less than part 0. Lava damage to part 0 does nothing.
        assertTrue(hit(b, false, 0, src) > 0);
        assertEquals(0, hit(b, false, 3, src));
        float armoured = hit(b, true, 3, src);
        assertTrue(armoured > 0 && hit(b, true, 0, src) > armoured);
        assertEquals(0, hit(b, false, 0, W.damageSources().lava()));
    }

    @Test
    void clientHitOnStunnedPart() {
        var b = boss();
        b.setStunned(true, 1500);
        W.addFreshEntity(b);
        TestGame.tick(1);
        var mc = TestGame.MC;
        // The client's copy of the boss has the same ids, so its part 3 matches the server's part
        // 3.
        var copy = (EntityCQRExterminator) mc.level.getEntity(b.getId());
        try {
            var part = copy.getParts()[3];
            assertEquals(b.getParts()[3].getId(), part.getId());
            assertTrue(mc.level.getPartEntities().contains(part));
            float health = b.getHealth();
            // The client attacks its own copy of the part, and one tick later the server boss must
            // have lost health.
            mc.gameMode.attack(mc.player, part);
            TestGame.tick(1);
            assertTrue(b.getHealth() < health);
        } finally {
            b.discard();
            TestGame.tick(1);
        }
        // After the discard and one more tick, the client level no longer lists any of the copy's
        // parts.
        for (var p : copy.getParts()) assertFalse(mc.level.getPartEntities().contains(p));
    }

    @Test
    void partsKeepSize() {
        for (var p : boss().getParts()) {
            // Moving a part must rebuild its box with the width and height it reports.
            float w = p.getBbWidth(), h = p.getBbHeight();
            p.setPos(16, 80, 16);
            assertEquals(w, p.getBoundingBox().getXsize(), 1e-4);
            assertEquals(h, p.getBoundingBox().getYsize(), 1e-4);
        }
    }
}
