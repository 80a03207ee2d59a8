/*
 * The ranks a CQR mob can hold, the type of ICQMob's rank pair.
 */
package com.example.chocolatequest.entity.mob;

public enum CQRanks { NONE, SOLDIER, OFFICER, BOSS }
