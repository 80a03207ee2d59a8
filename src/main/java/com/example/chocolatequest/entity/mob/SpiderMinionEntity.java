/*
 * A small spider that serves Shelob. It is a vanilla cave spider in all but its type, so the cave
 * spider renderer draws it, and its attributes come from the spider factory it inherits.
 */
package com.example.chocolatequest.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.spider.CaveSpider;
import net.minecraft.world.level.Level;

public class SpiderMinionEntity extends CaveSpider {
    public SpiderMinionEntity(EntityType<? extends SpiderMinionEntity> type, Level level) { super(type, level); }
}
