/*
 * The roles a CQR mob can have in its group, the type of ICQMob's role pair.
 */
package com.example.chocolatequest.entity.mob;

public enum CQRoles { NONE, LEADER, FOLLOWER }
