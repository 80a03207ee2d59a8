/*
 * The factions a player holds reputation with; name() travels in the reputation payload.
 */
package com.example.chocolatequest.faction;

public enum EDefaultFaction {
    NPC
}
