// Stand-in for net.minecraft.world.entity.EntityTypes: the vanilla entity types the project and the host use, registered with their default attributes.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.illager.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.throwableitemprojectile.*;

/**
 * Registers only these seven types, with default attributes for the four living ones.
 */
public final class EntityTypes {
	public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>createNothing(MobCategory.MISC).noSave().sized(0.6F, 1.8F).eyeHeight(1.62F));
	public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	/**
	 * No eye height is set, so it defaults to 1.95 × 0.85 ≈ 1.66 instead of Minecraft's 1.74.
	 */
	public static final EntityType<Zombie> ZOMBIE = register("zombie", EntityType.Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
	public static final EntityType<Vindicator> VINDICATOR = register("vindicator", EntityType.Builder.<Vindicator>of(Vindicator::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
	public static final EntityType<Evoker> EVOKER = register("evoker", EntityType.Builder.<Evoker>of(Evoker::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
	public static final EntityType<ThrownSplashPotion> SPLASH_POTION = register("splash_potion", EntityType.Builder.<ThrownSplashPotion>of(ThrownSplashPotion::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<ThrownLingeringPotion> LINGERING_POTION = register("lingering_potion", EntityType.Builder.<ThrownLingeringPotion>of(ThrownLingeringPotion::new, MobCategory.MISC).sized(0.25F, 0.25F));

	static {
		DefaultAttributes.put(PLAYER, Player.createAttributes().build());
		DefaultAttributes.put(ZOMBIE, Zombie.createAttributes().build());
		DefaultAttributes.put(VINDICATOR, Vindicator.createAttributes().build());
		DefaultAttributes.put(EVOKER, Evoker.createAttributes().build());
	}

	private EntityTypes() {}

	private static <T extends Entity> EntityType<T> register(String id, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(id));
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
	}
}
