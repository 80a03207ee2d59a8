/*
 * One of the Exterminator's two field emitters (parts 1 and 2): a small hitbox high on its back,
 * left or right of the middle.
 */
package com.example.chocolatequest.entity.boss.exterminator;

public class SubEntityExterminatorFieldEmitter extends EntityCQRExterminatorPart {
    public SubEntityExterminatorFieldEmitter(EntityCQRExterminator boss, double right) { super(boss, 0.5F, 0.5F, right, 2.0D, -0.8D, false); }
}
