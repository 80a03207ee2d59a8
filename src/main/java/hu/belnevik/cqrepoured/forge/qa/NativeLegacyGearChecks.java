/*
 * Runs a one-shot runtime check of the legacy climbing gloves and ninja dagger on a live server
 * player, then writes the results as pretty-printed JSON under qa and returns them. `run` first
 * snapshots every player field it is about to change, then drives the glove logic by setting wall
 * contact, input and fall distance by hand before each `NativeLegacyClimbingGlove.apply` call. The
 * dagger part then fires the item's real `use` path from a teleported position. A `finally` block
 * puts the snapshot back even when a step throws, so the player leaves the check as it found them.
 */
package hu.belnevik.cqrepoured.forge.qa;

import com.google.gson.GsonBuilder;

import hu.belnevik.cqrepoured.forge.NativeMovement;
import hu.belnevik.cqrepoured.forge.legacy.NativeLegacyClimbingGlove;
import hu.belnevik.cqrepoured.forge.legacy.NativeLegacyNinjaDagger;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class NativeLegacyGearChecks {
    /**
     * Each entry maps a check name to pass or fail, kept in insertion order by the
     * `LinkedHashMap`. Any exception, including the empty-sky guard below, skips the report file
     * but still runs the restore block.
     */
    public static Map<String, Boolean> run(ServerPlayer player) throws Exception {
        LinkedHashMap<String, Boolean> checks = new LinkedHashMap<>();
        ServerLevel level = player.level();
        Vec3 origin = player.position();
        Vec3 velocity = player.getDeltaMovement();
        float yaw = player.getYRot();
        float pitch = player.getXRot();
        float forward = player.zza;
        double fall = player.fallDistance;
        boolean shift = player.isShiftKeyDown();
        boolean collision = player.horizontalCollision;
        boolean ground = player.onGround();
        boolean flying = player.getAbilities().flying;
        Input input = player.getLastClientInput();
        GameType mode = player.gameMode.getGameModeForPlayer();
        // The stacks are copied because the live hand stacks are replaced and the test stacks are
        // worn and enchanted. The copies are what go back into the hands and what the final hand
        // check compares against.
        ItemStack main = player.getMainHandItem().copy();
        ItemStack off = player.getOffhandItem().copy();
        // The dagger grants invisibility. The finally block clears it and re-adds this copy, so an
        // effect the player already had survives.
        MobEffectInstance previousInvisibility = player.getEffect(MobEffects.INVISIBILITY);
        if (previousInvisibility != null) {
            previousInvisibility = new MobEffectInstance(previousInvisibility);
        }
        // These stay null until the stone is placed. The finally block only writes a block back
        // when both are set, so a failure earlier never touches the world.
        BlockPos obstruction = null;
        BlockState oldObstruction = null;
        try {
            // In creative mode vanilla skips item damage. Survival mode lets the wear checks see a
            // change.
            player.setGameMode(GameType.SURVIVAL);
            player.getAbilities().flying = false;
            ItemStack left = item("spiked_glove");
            ItemStack right = item("spiked_glove");
            player.setItemSlot(EquipmentSlot.MAINHAND, left);
            player.setItemSlot(EquipmentSlot.OFFHAND, right);
            // This builds a forward wall climb: wall contact, forward movement of 1 and a
            // forward-only client input. A fall distance of 20 is set so that clearing it can be
            // detected.
            player.horizontalCollision = true;
            player.zza = 1F;
            player.setShiftKeyDown(false);
            player.setLastClientInput(new Input(true, false, false, false, false, false, false));
            player.fallDistance = 20D;
            NativeLegacyClimbingGlove.apply(player);
            // A forward climb with two plain gloves must set vertical speed to 0.2, within a
            // 0.00001 tolerance.
            checks.put("legacy_gloves_native_forward_climb", Math.abs(player.getDeltaMovement().y - 0.2D) < 0.00001D);
            checks.put("legacy_gloves_both_hands_wear_once", left.getDamageValue() == 1 && right.getDamageValue() == 1);
            checks.put("legacy_gloves_clear_fall_distance", player.fallDistance == 0D);

            player.zza = 0F;
            // The sixth `Input` flag is shift. Together with `setShiftKeyDown(true)`, this makes
            // the player hold still on the wall, so vertical speed must be exactly 0.
            player.setLastClientInput(new Input(false, false, false, false, false, true, false));
            player.setShiftKeyDown(true);
            NativeLegacyClimbingGlove.apply(player);
            checks.put("legacy_gloves_sneak_holds_wall", player.getDeltaMovement().y == 0D);

            player.setShiftKeyDown(false);
            player.setLastClientInput(new Input(false, false, false, false, false, false, false));
            NativeLegacyClimbingGlove.apply(player);
            // With no input at all, the glove must slide the player down at 0.2, so y plus 0.2
            // must be near zero.
            checks.put("legacy_gloves_release_descends", Math.abs(player.getDeltaMovement().y + 0.2D) < 0.00001D);

            Registry<Enchantment> enchantments = player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            Holder.Reference<Enchantment> efficiency = enchantments.getOrThrow(Enchantments.EFFICIENCY);
            // The two hands get different Efficiency levels, 2 and 4. A forward climb must then
            // reach 0.35 instead of 0.2, which the check name ties to both hands counting.
            left.enchant(efficiency, 2);
            right.enchant(efficiency, 4);
            player.zza = 1F;
            player.setLastClientInput(new Input(true, false, false, false, false, false, false));
            NativeLegacyClimbingGlove.apply(player);
            checks.put("legacy_gloves_efficiency_uses_both_hands", Math.abs(player.getDeltaMovement().y - 0.35D) < 0.00001D);
            checks.put("legacy_gloves_efficiency_is_supported", efficiency.value().isSupportedItem(left));
            checks.put("legacy_gloves_unbreaking_is_supported", enchantments.getOrThrow(Enchantments.UNBREAKING).value().isSupportedItem(left));
            checks.put("legacy_gloves_mending_is_supported", enchantments.getOrThrow(Enchantments.MENDING).value().isSupportedItem(left));
            checks.put("legacy_gloves_fortune_is_not_supported", !enchantments.getOrThrow(Enchantments.FORTUNE).value().isSupportedItem(left));

            // With the off hand empty, the glove must leave everything alone. The y speed stays at
            // the -0.1 set here, the damage stays at the recorded `wear`, and the fall distance
            // stays at 7.
            player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
            player.setDeltaMovement(0.02D, -0.1D, 0.03D);
            int wear = left.getDamageValue();
            player.fallDistance = 7D;
            NativeLegacyClimbingGlove.apply(player);
            checks.put("legacy_single_glove_does_not_climb_or_wear",
                    Math.abs(player.getDeltaMovement().y + 0.1D) < 0.00001D
                            && left.getDamageValue() == wear
                            && player.fallDistance == 7D);

            ItemStack dagger = item("dagger_ninja");
            player.setItemSlot(EquipmentSlot.MAINHAND, dagger);
            player.setShiftKeyDown(true);
            // The player is moved 12 blocks above the start with yaw and pitch 0, so every blink
            // points the same way. The check below relies on that spot being empty sky.
            NativeMovement.teleport(player, level, origin.x, origin.y + 12D, origin.z, 0F, 0F);
            Vec3 start = player.position();
            Vec3 destination = NativeLegacyNinjaDagger.destination(player);
            checks.put("legacy_ninja_empty_destination_is_valid", NativeLegacyNinjaDagger.canBlink(level, player, destination));
            InteractionResult used = dagger.getItem().use(level, player, InteractionHand.MAIN_HAND);
            // Yaw 0 faces +Z. A successful real use must move the player 4 blocks along Z and 1
            // block up, each within 0.00001.
            checks.put("legacy_ninja_real_use_teleports_four_blocks",
                    used == InteractionResult.SUCCESS
                            && Math.abs(player.getZ() - start.z - 4D) < 0.00001D
                            && Math.abs(player.getY() - start.y - 1D) < 0.00001D);
            // 40 ticks is two seconds at the standard 20 ticks per second.
            checks.put("legacy_ninja_invisibility_is_two_seconds",
                    player.hasEffect(MobEffects.INVISIBILITY)
                            && player.getEffect(MobEffects.INVISIBILITY).getDuration() == 40);
            checks.put("legacy_ninja_uses_native_cooldown", player.getCooldowns().isOnCooldown(dagger));
            checks.put("legacy_ninja_use_wears_once", dagger.getDamageValue() == 1);
            Vec3 after = player.position();
            // A second use inside the cooldown must return FAIL and change nothing: the player
            // stays at `after` and the damage stays at 1.
            checks.put("legacy_ninja_repeated_use_is_blocked",
                    dagger.getItem().use(level, player, InteractionHand.MAIN_HAND) == InteractionResult.FAIL
                            && player.position().equals(after)
                            && dagger.getDamageValue() == 1);
            // Only the cooldown tracker is advanced, 30 times. After that the dagger must be
            // usable again.
            for (int tick = 0; tick < 30; tick++) {
                player.getCooldowns().tick();
            }
            checks.put("legacy_ninja_cooldown_expires_after_thirty_ticks", !player.getCooldowns().isOnCooldown(dagger));

            // This is the block one above the blink destination, which is head height. If it is
            // not already air, the check stops rather than overwrite it. `oldObstruction` is
            // already set at that point, so the finally block writes the same state back.
            obstruction = BlockPos.containing(NativeLegacyNinjaDagger.destination(player)).above();
            oldObstruction = level.getBlockState(obstruction);
            if (!oldObstruction.isAir()) {
                throw new IllegalStateException("Ninja QA requires an empty sky fixture");
            }
            level.setBlockAndUpdate(obstruction, Blocks.STONE.defaultBlockState());
            // The cooldown has expired by now, so a FAIL here with no movement and no wear can
            // only come from the stone at head height.
            checks.put("legacy_ninja_checks_head_collision",
                    dagger.getItem().use(level, player, InteractionHand.MAIN_HAND) == InteractionResult.FAIL
                            && player.position().equals(after)
                            && dagger.getDamageValue() == 1);
        } finally {
            if (obstruction != null && oldObstruction != null) {
                level.setBlockAndUpdate(obstruction, oldObstruction);
            }
            player.setItemSlot(EquipmentSlot.MAINHAND, main);
            player.setItemSlot(EquipmentSlot.OFFHAND, off);
            player.removeEffect(MobEffects.INVISIBILITY);
            if (previousInvisibility != null) {
                player.addEffect(previousInvisibility);
            }
            // The player is teleported back to the starting point with the original facing. Then
            // the mode and flying flag are restored, and `onUpdateAbilities` sends the abilities
            // to the client.
            NativeMovement.teleport(player, level, origin.x, origin.y, origin.z, yaw, pitch);
            player.setGameMode(mode);
            player.getAbilities().flying = flying;
            player.onUpdateAbilities();
            player.setShiftKeyDown(shift);
            player.setLastClientInput(input);
            player.horizontalCollision = collision;
            player.zza = forward;
            player.fallDistance = fall;
            player.setOnGround(ground);
            player.setDeltaMovement(velocity);
        }
        // This runs after the finally block. It confirms that the restored hands equal the copies
        // taken at the start.
        checks.put("legacy_gear_checks_restore_both_hands",
                ItemStack.matches(main, player.getMainHandItem())
                        && ItemStack.matches(off, player.getOffhandItem()));
        Files.createDirectories(Path.of("qa"));
        // `passed` is true only when no check recorded false.
        Files.writeString(Path.of("qa/cqr-legacy-gear-runtime.json"), new GsonBuilder().setPrettyPrinting().create()
                .toJson(Map.of("checks", checks, "passed", !checks.containsValue(false))) + "\n");
        return checks;
    }

    /**
     * Items are looked up by path in the cqrepoured namespace of the built-in item registry.
     */
    private static ItemStack item(String name) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("cqrepoured", name)));
    }

    private NativeLegacyGearChecks() {
    }
}
