/*
 * The mod loads in the stand-in game as the start loads it: its subscribers, registries, payload
 * channel and mixins are all in place.
 */
package com.example.chocolatequest;

import static org.junit.jupiter.api.Assertions.*;

import com.example.chocolatequest.network.packet.CPacketDodge;

import hu.belnevik.cqrepoured.forge.NativeNetwork;
import hu.belnevik.cqrepoured.forge.client.NativeCapeState;
import hu.belnevik.cqrepoured.forge.mixin.NativePreviewEntityAccess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.jupiter.api.Test;

/**
 * Each test ticks the shared game once before checking anything, which also makes sure TestGame's
 * static boot has run and the mod has finished loading.
 */
class ModLoadingTest {

    @Test
    void everySubscriberIsRegistered() throws Exception {
        TestGame.tick(1);
        // The directory that holds the compiled mod classes is found from the main mod class's
        // code source. Walking it reaches every compiled class, nested ones included, and each
        // relative path becomes a binary name, e.g. "a/b/C$D.class" gives "a.b.C$D".
        Path classes = Path.of(ChocolateQuestReDone.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes)) {
            // The annotation filter leaves the stream's size unknown, so count() has to walk every
            // element, and the peek check runs for each annotated class.
            long subscribers = files.filter(f -> f.toString().endsWith(".class")).map(f -> classes.relativize(f).toString()
                    .replace('/', '.').replaceAll("\\.class$", "")).filter(name -> {
                        try {
                            // The class is loaded with initialization turned off, so its static
                            // initialisers don't run just for the annotation check. A name that
                            // cannot be resolved fails the test rather than being skipped.
                            return Class.forName(name, false, getClass().getClassLoader()).isAnnotationPresent(Mod.EventBusSubscriber.class);
                        } catch (ClassNotFoundException e) {
                            throw new AssertionError(e);
                        }
                    }).peek(name -> assertTrue(FMLLoader.SUBSCRIBERS.contains(name), name)).count();
            // The floor of 20 stops an empty or misdirected walk from passing by checking nothing.
            assertTrue(subscribers >= 20, "subscribers found: " + subscribers);
        }
    }

    @Test
    void registriesChannelAndMixinsAreInPlace() {
        TestGame.tick(1);
        assertTrue(BuiltInRegistries.ITEM.containsKey(Identifier.parse("cqrepoured:soul_bottle")));
        // Exactly 61 entity types must sit under the mod's namespace, the same count EventsTest
        // expects.
        assertEquals(61, BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals("cqrepoured")).count());
        assertTrue(BuiltInRegistries.BLOCK.containsKey(Identifier.parse("cqrepoured:spawner")));
        // The channel carries the client's dodge payload to the server, which pushes the player.
        TestGame.player().setDeltaMovement(Vec3.ZERO);
        NativeNetwork.sendToServer(new CPacketDodge());
        TestGame.tick(1);
        assertTrue(TestGame.player().getDeltaMovement().y > 0, "dodge " + TestGame.player().getDeltaMovement());
        // Mixins are checked by type: the server player and a freshly built render state implement
        // these interfaces only if the mixins were applied.
        assertInstanceOf(NativePreviewEntityAccess.class, TestGame.player());
        assertInstanceOf(NativeCapeState.class, new AvatarRenderState());
    }
}
