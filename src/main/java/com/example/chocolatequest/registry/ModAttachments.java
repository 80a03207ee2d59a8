/*
 * Defines the reputation attachment key when the class loads, and installs EntityData plus a
 * player-clone listener at most once. The listener copies reputation by serializing the original's
 * attachment to NBT and deserializing it into the new player's own instance, so the two players
 * never share one object.
 */
package com.example.chocolatequest.registry;

import com.example.chocolatequest.attachment.PlayerReputationAttachment;

import dev.gkissel.forgeweave.forge.EntityData;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Declares the mod's entity attachments and copies them to the recreated player when it is cloned without dying.
 */
public final class ModAttachments {

	public static final EntityData.Key<PlayerReputationAttachment> PLAYER_REPUTATION =
			EntityData.define("cqrepoured", "player_reputation",
					PlayerReputationAttachment.CODEC, PlayerReputationAttachment::new, value -> true);

	private static boolean installed;

	public static synchronized void install() {
		// The flag, checked under the class lock, keeps repeated calls from registering a second
		// listener, which would run the copy twice per clone.
		if (installed) return;
		installed = true;
		EntityData.install();

		// Copies the reputation to the new player entity when it is recreated without dying; after a death it is left at its default.
		PlayerEvent.Clone.BUS.addListener((PlayerEvent.Clone event) -> {
			if (event.isWasDeath()) return;
			Player original = event.getOriginal();
			// Revive the original's capabilities around the reads.
			original.reviveCaps();
			try {
				// When the original holds no reputation, nothing is copied and the new player
				// keeps whatever get gives it.
				if (EntityData.has(original, PLAYER_REPUTATION)) {
					PlayerReputationAttachment source = EntityData.get(original, PLAYER_REPUTATION);
					PlayerReputationAttachment target = EntityData.get(event.getEntity(), PLAYER_REPUTATION);
					target.deserializeNBT(event.getEntity().registryAccess(),
							source.serializeNBT(original.registryAccess()));
				}
			} finally {
				// Runs even if the copy throws, so the original's capabilities are always
				// invalidated again after the revive above.
				original.invalidateCaps();
			}
		});
	}

	private ModAttachments() {
	}
}
