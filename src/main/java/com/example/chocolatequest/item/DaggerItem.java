/*
 * A dagger. From behind the target (opposite the way it faces) a backstab of the material's bonus
 * plus one lands on top of the hit, even inside the target's damage cooldown; from the front the
 * hit is ordinary. The caller's properties keep their own attack modifiers.
 */
package com.example.chocolatequest.item;

import hu.belnevik.cqrepoured.forge.NativeDamage;
import hu.belnevik.cqrepoured.forge.item.SwordItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.phys.Vec3;

public class DaggerItem extends SwordItem {

    public DaggerItem(ToolMaterial material, Item.Properties properties) {
        super(material, properties);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.level().isClientSide() && isBehind(attacker, target)) {
            target.damageCooldownTime = 0;
            NativeDamage.hurt(target, attacker instanceof Player player ? attacker.damageSources().playerAttack(player)
                    : attacker.damageSources().mobAttack(attacker), 1.0F + this.material.attackDamageBonus());
        }
        super.hurtEnemy(stack, target, attacker);
    }

    /**
     * Yaw 0 faces +Z: a target at z 0 has an attacker at z -2 behind it.
     */
    private static boolean isBehind(LivingEntity attacker, LivingEntity target) {
        double yaw = Math.toRadians(target.getYRot());
        Vec3 toAttacker = attacker.position().subtract(target.position());
        return -Math.sin(yaw) * toAttacker.x + Math.cos(yaw) * toAttacker.z < 0.0D;
    }
}
