// Stand-in for net.minecraft.world.damagesource.DamageSources: factory of the common damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class DamageSources {
	public DamageSources() {}
	/**
	 * The registry access is ignored, whereas Minecraft's DamageSources looks up each damage type
	 * in it.
	 */
	public DamageSources(net.minecraft.core.RegistryAccess registries) {}

	public DamageSource source(ResourceKey<DamageType> type) { return new DamageSource(type); }
	public DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) { return new DamageSource(type, direct, causing); }
	public DamageSource generic() { return source(DamageTypes.GENERIC); }
	public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
	public DamageSource lava() { return source(DamageTypes.LAVA); }
	public DamageSource fall() { return source(DamageTypes.FALL); }
	public DamageSource magic() { return source(DamageTypes.MAGIC); }
	public DamageSource wither() { return source(DamageTypes.WITHER); }
	public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }
	public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }
	public DamageSource thrown(Entity projectile, Entity owner) { return source(DamageTypes.THROWN, projectile, owner); }
}
