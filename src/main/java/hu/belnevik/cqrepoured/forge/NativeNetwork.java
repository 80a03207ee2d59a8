/*
 * Holds a single payload registrar that is built when common setup fires; install must run before
 * that event. Every send and client hook goes through channel(), which throws until setup has run.
 */
package hu.belnevik.cqrepoured.forge;

import com.example.chocolatequest.network.ModNetworking;

import dev.gkissel.forgeweave.forge.network.PayloadRegistrar;
import dev.gkissel.forgeweave.forge.network.PayloadRegistration;

import java.util.function.Supplier;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/** Registers the CQR payload channel and sends packets through it. */
public final class NativeNetwork {

    /**
     * Written once by the setup listener; null means the channel is not registered yet.
     */
    private static PayloadRegistrar registrar;

    public static void install(BusGroup group) {
        // Creates the registrar, lets ModNetworking add its payloads through a
        // PayloadRegistration, then calls finish. If the event fires again it throws instead of
        // registering twice.
        FMLCommonSetupEvent.getBus(group).addListener(event -> {
            if (registrar != null) {
                throw new IllegalStateException("CQR channel already registered");
            }
            registrar = new PayloadRegistrar("cqrepoured", 1);
            ModNetworking.register(new PayloadRegistration(registrar, 1));
            registrar.finish();
        });
    }

    public static void clientPlayer(Supplier<? extends Player> player) {
        channel().clientPlayer(player);
    }

    /**
     * Fails fast instead of handing a null registrar to senders that are called before common
     * setup.
     */
    private static PayloadRegistrar channel() {
        if (registrar == null) {
            throw new IllegalStateException("CQR network is not initialized");
        }
        return registrar;
    }

    public static void sendToServer(CustomPacketPayload packet) {
        channel().sendToServer(packet);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload packet) {
        channel().sendToPlayer(player, packet);
    }

    private NativeNetwork() {
    }
}
