/*
 * A player's reputation per faction, attached through EntityData. The codec and the NBT pair store
 * one int per faction name; an unset faction reads 0.
 */
package com.example.chocolatequest.attachment;

import com.example.chocolatequest.faction.EDefaultFaction;
import com.mojang.serialization.Codec;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class PlayerReputationAttachment {
    /**
     * Both directions go through save and load, so codec data and NBT data share one layout: one
     * int per key, the key being the faction constant's name().
     */
    public static final Codec<PlayerReputationAttachment> CODEC = CompoundTag.CODEC.xmap(tag -> {
        PlayerReputationAttachment attachment = new PlayerReputationAttachment();
        attachment.load(tag);
        return attachment;
    }, PlayerReputationAttachment::save);

    /**
     * An EnumMap holds at most one value per faction and is walked in declaration order when
     * saved. An absent entry reads as 0 through getReputation.
     */
    private final Map<EDefaultFaction, Integer> reputation = new EnumMap<>(EDefaultFaction.class);

    public int getReputation(EDefaultFaction faction) {
        return reputation.getOrDefault(faction, 0);
    }

    public void setReputation(EDefaultFaction faction, int value) {
        reputation.put(faction, value);
    }

    /**
     * The lookup provider is not used because the stored layout holds only names and ints.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider lookup) {
        return save();
    }

    public void deserializeNBT(HolderLookup.Provider lookup, CompoundTag tag) {
        load(tag);
    }

    private CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        reputation.forEach((faction, value) -> tag.putInt(faction.name(), value));
        return tag;
    }

    private void load(CompoundTag tag) {
        // Clearing first means a faction missing from the tag drops back to 0 instead of keeping
        // its earlier value. Tag keys that name no constant are skipped.
        reputation.clear();
        for (EDefaultFaction faction : EDefaultFaction.values()) {
            if (tag.contains(faction.name())) reputation.put(faction, tag.getIntOr(faction.name(), 0));
        }
    }
}
