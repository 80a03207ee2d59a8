/*
 * The mod's 61 entity types, in one deferred register that the mod class attaches to the mod bus.
 * Each type is built, when the registry phase runs, from its class's constructor, a spawn category
 * and its hitbox size; the Exterminator's type is fire immune. `.get()` works only after that phase.
 */
package com.example.chocolatequest.registry;

import com.example.chocolatequest.entity.HealingSlimeEntity;
import com.example.chocolatequest.entity.boss.CQBullEntity;
import com.example.chocolatequest.entity.boss.CQIceBullEntity;
import com.example.chocolatequest.entity.boss.EntityCQRBoarmage;
import com.example.chocolatequest.entity.boss.EntityCQRDragon;
import com.example.chocolatequest.entity.boss.EntityCQREndermenace;
import com.example.chocolatequest.entity.boss.EntityCQRGiantTortoise;
import com.example.chocolatequest.entity.boss.EntityCQRGremlinShaman;
import com.example.chocolatequest.entity.boss.EntityCQRLich;
import com.example.chocolatequest.entity.boss.EntityCQRMonking;
import com.example.chocolatequest.entity.boss.EntityCQRNecromancer;
import com.example.chocolatequest.entity.boss.EntityCQRShulkerGolem;
import com.example.chocolatequest.entity.boss.EntityCQRSpecterLord;
import com.example.chocolatequest.entity.boss.EntityCQRWalkerKing;
import com.example.chocolatequest.entity.boss.PirateCaptainEntity;
import com.example.chocolatequest.entity.boss.PirateParrotEntity;
import com.example.chocolatequest.entity.boss.ShelobEntity;
import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.example.chocolatequest.entity.mob.CQBoarmanEntity;
import com.example.chocolatequest.entity.mob.CQDummyEntity;
import com.example.chocolatequest.entity.mob.CQDwarfEntity;
import com.example.chocolatequest.entity.mob.CQEndermanEntity;
import com.example.chocolatequest.entity.mob.CQGoblinEntity;
import com.example.chocolatequest.entity.mob.CQGolemEntity;
import com.example.chocolatequest.entity.mob.CQGremlinEntity;
import com.example.chocolatequest.entity.mob.CQHumanEntity;
import com.example.chocolatequest.entity.mob.CQIllagerEntity;
import com.example.chocolatequest.entity.mob.CQMandrilEntity;
import com.example.chocolatequest.entity.mob.CQMinotaurEntity;
import com.example.chocolatequest.entity.mob.CQMummyEntity;
import com.example.chocolatequest.entity.mob.CQNPCEntity;
import com.example.chocolatequest.entity.mob.CQOgreEntity;
import com.example.chocolatequest.entity.mob.CQOrcEntity;
import com.example.chocolatequest.entity.mob.CQPirateEntity;
import com.example.chocolatequest.entity.mob.CQSkeletonEntity;
import com.example.chocolatequest.entity.mob.CQSpecterEntity;
import com.example.chocolatequest.entity.mob.CQTritonEntity;
import com.example.chocolatequest.entity.mob.CQWalkerEntity;
import com.example.chocolatequest.entity.mob.CQZombieEntity;
import com.example.chocolatequest.entity.mob.SpiderMinionEntity;
import com.example.chocolatequest.entity.mount.EntityGiantSilverfishGreen;
import com.example.chocolatequest.entity.mount.EntityGiantSilverfishNormal;
import com.example.chocolatequest.entity.mount.EntityGiantSilverfishRed;
import com.example.chocolatequest.entity.npc.EntityCQRMerchant;
import com.example.chocolatequest.entity.npc.EntityCQRMonk;
import com.example.chocolatequest.entity.npc.EntityCQRPrisonerKnight;
import com.example.chocolatequest.entity.projectile.EntityEndermenaceLaser;
import com.example.chocolatequest.entity.projectile.EntityExterminatorHandLaser;
import com.example.chocolatequest.entity.projectile.ProjectileBubbleTrap;
import com.example.chocolatequest.entity.projectile.ProjectileBullet;
import com.example.chocolatequest.entity.projectile.ProjectileCannonBall;
import com.example.chocolatequest.entity.projectile.ProjectileDark;
import com.example.chocolatequest.entity.projectile.ProjectileEnderBlock;
import com.example.chocolatequest.entity.projectile.ProjectileEnderCalamityOrb;
import com.example.chocolatequest.entity.projectile.ProjectileFlyingHeart;
import com.example.chocolatequest.entity.projectile.ProjectileHookShotHook;
import com.example.chocolatequest.entity.projectile.ProjectilePoison;
import com.example.chocolatequest.entity.projectile.ProjectilePotion;
import com.example.chocolatequest.entity.projectile.ProjectileSpiderHook;
import com.example.chocolatequest.entity.projectile.ProjectileWeb;
import com.example.chocolatequest.entity.projectile.ProjectileWind;

import dev.gkissel.forgeweave.forge.registry.DeferredRegister;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Each public field is made by calling register during class initialisation, which only queues a
 * supplier in ENTITY_TYPES. The EntityType itself is built later, when that supplier runs, from
 * the factory, category, width and height captured in the lambda. Fields keep the returned
 * suppliers rather than types, so callers resolve a type through get(). Categories group the
 * types: CREATURE for the pirate parrot, the NPCs, the healing slime and the silverfish mounts;
 * MISC for projectiles and lasers; MONSTER for the remaining mobs and bosses.
 */
public final class ModEntities {
    /**
     * Must stay above every field below. Static fields initialise in textual order, so a register
     * call placed before this line would find ENTITY_TYPES still null and throw a
     * NullPointerException during class initialisation.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "cqrepoured");

    /**
     * Sizes are width then height in blocks. The dragon's 3.0 by 2.0 box is wider than tall, the
     * same box the giant tortoise gets.
     */
    public static final Supplier<EntityType<EntityCQRDragon>> CQR_DRAGON = register("cqr_dragon", EntityCQRDragon::new, MobCategory.MONSTER, 3.0F, 2.0F);
    /**
     * 0.6 by 1.95 is the humanoid box most mobs here share. It spans 0.3 either side of the
     * entity's position on X and Z and rises 1.95 from its feet.
     */
    public static final Supplier<EntityType<CQZombieEntity>> CQ_ZOMBIE = register("cq_zombie", CQZombieEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQSkeletonEntity>> CQ_SKELETON = register("cq_skeleton", CQSkeletonEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQSpecterEntity>> CQ_SPECTER = register("cq_specter", CQSpecterEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * Taller box, 2.9 high, on the same 0.6 width as the humanoid mobs.
     */
    public static final Supplier<EntityType<CQEndermanEntity>> CQ_ENDERMAN = register("cq_enderman", CQEndermanEntity::new, MobCategory.MONSTER, 0.6F, 2.9F);
    public static final Supplier<EntityType<CQPirateEntity>> CQ_PIRATE = register("cq_pirate", CQPirateEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<PirateCaptainEntity>> CQ_PIRATE_CAPTAIN = register("cq_pirate_captain", PirateCaptainEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * Registered as CREATURE with a 0.5 by 0.9 box, unlike the pirate captain above, which is
     * MONSTER.
     */
    public static final Supplier<EntityType<PirateParrotEntity>> CQ_PIRATE_PARROT = register("cq_pirate_parrot", PirateParrotEntity::new, MobCategory.CREATURE, 0.5F, 0.9F);
    public static final Supplier<EntityType<CQGremlinEntity>> CQ_GREMLIN = register("cq_gremlin", CQGremlinEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<EntityCQRGremlinShaman>> GREMLIN_SHAMAN = register("gremlin_shaman", EntityCQRGremlinShaman::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQBoarmanEntity>> CQ_BOARMAN = register("cq_boarman", CQBoarmanEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQDummyEntity>> CQ_DUMMY = register("cq_dummy", CQDummyEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQDwarfEntity>> CQ_DWARF = register("cq_dwarf", CQDwarfEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQGoblinEntity>> CQ_GOBLIN = register("cq_goblin", CQGoblinEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQGolemEntity>> CQ_GOLEM = register("cq_golem", CQGolemEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQHumanEntity>> CQ_HUMAN = register("cq_human", CQHumanEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQIllagerEntity>> CQ_ILLAGER = register("cq_illager", CQIllagerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQMandrilEntity>> CQ_MANDRIL = register("cq_mandril", CQMandrilEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQMinotaurEntity>> CQ_MINOTAUR = register("cq_minotaur", CQMinotaurEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQMummyEntity>> CQ_MUMMY = register("cq_mummy", CQMummyEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * CREATURE, unlike the other cq_ mobs around it except the parrot, which are all MONSTER.
     */
    public static final Supplier<EntityType<CQNPCEntity>> CQ_NPC = register("cq_npc", CQNPCEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQOgreEntity>> CQ_OGRE = register("cq_ogre", CQOgreEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQOrcEntity>> CQ_ORC = register("cq_orc", CQOrcEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQTritonEntity>> CQ_TRITON = register("cq_triton", CQTritonEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<CQWalkerEntity>> CQ_WALKER = register("cq_walker", CQWalkerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * The bull and the ice bull share a 1.4 wide, 1.6 high box.
     */
    public static final Supplier<EntityType<CQBullEntity>> CQ_BULL = register("cq_bull", CQBullEntity::new, MobCategory.MONSTER, 1.4F, 1.6F);
    public static final Supplier<EntityType<CQIceBullEntity>> CQ_ICE_BULL = register("cq_ice_bull", CQIceBullEntity::new, MobCategory.MONSTER, 1.4F, 1.6F);
    /**
     * The types from here down to the bubble trap are all MISC. Most use a 0.25 cube; the bullet,
     * the two ender projectiles and the bubble trap are sized differently.
     */
    public static final Supplier<EntityType<ProjectileHookShotHook>> PROJECTILE_HOOKSHOT = register("projectile_hookshot", ProjectileHookShotHook::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final Supplier<EntityType<ProjectileSpiderHook>> PROJECTILE_SPIDER_HOOK = register("projectile_spider_hook", ProjectileSpiderHook::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final Supplier<EntityType<ProjectilePotion>> CQR_POTION = register("cqr_potion", ProjectilePotion::new, MobCategory.MISC, 0.25F, 0.25F);
    /**
     * At 0.125 per side, the smallest projectile box apart from the two lasers at 0.1.
     */
    public static final Supplier<EntityType<ProjectileBullet>> PROJECTILE_BULLET = register("projectile_bullet", ProjectileBullet::new, MobCategory.MISC, 0.125F, 0.125F);
    public static final Supplier<EntityType<ProjectileDark>> DARK_PROJECTILE = register("dark_projectile", ProjectileDark::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final Supplier<EntityType<ProjectileEnderCalamityOrb>> ENDER_CALAMITY_ORB = register("ender_calamity_orb", ProjectileEnderCalamityOrb::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final Supplier<EntityType<ProjectileEnderBlock>> ENDER_BLOCK_PROJECTILE = register("ender_block_projectile", ProjectileEnderBlock::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final Supplier<EntityType<ProjectilePoison>> POISON_PROJECTILE = register("poison_projectile", ProjectilePoison::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final Supplier<EntityType<ProjectileWind>> WIND_PROJECTILE = register("wind_projectile", ProjectileWind::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final Supplier<EntityType<ProjectileFlyingHeart>> FLYING_HEART = register("flying_heart", ProjectileFlyingHeart::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final Supplier<EntityType<ProjectileBubbleTrap>> BUBBLE_TRAP = register("bubble_trap", ProjectileBubbleTrap::new, MobCategory.MISC, 0.75F, 0.75F);
    /**
     * The only call to the six-argument register. Passing true makes the builder apply
     * fireImmune() before build. Its 1.6 by 3.0 box is among the tallest here.
     */
    public static final Supplier<EntityType<EntityCQRExterminator>> EXTERMINATOR = register("exterminator", EntityCQRExterminator::new, MobCategory.MONSTER, 1.6F, 3.0F, true);
    public static final Supplier<EntityType<EntityCQRLich>> LICH = register("lich", EntityCQRLich::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<EntityCQRNecromancer>> NECROMANCER = register("necromancer", EntityCQRNecromancer::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<EntityCQRBoarmage>> BOARMAGE = register("boarmage", EntityCQRBoarmage::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * At 4.9 high, the tallest box in this register.
     */
    public static final Supplier<EntityType<EntityCQRMonking>> MONKING = register("monking", EntityCQRMonking::new, MobCategory.MONSTER, 1.5F, 4.9F);
    public static final Supplier<EntityType<EntityCQRWalkerKing>> WALKER_KING = register("walker_king", EntityCQRWalkerKing::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final Supplier<EntityType<EntityCQRGiantTortoise>> GIANT_TORTOISE = register("giant_tortoise", EntityCQRGiantTortoise::new, MobCategory.MONSTER, 3.0F, 2.0F);
    public static final Supplier<EntityType<EntityCQREndermenace>> ENDERMENACE = register("endermenace", EntityCQREndermenace::new, MobCategory.MONSTER, 0.8F, 3.6F);
    public static final Supplier<EntityType<EntityCQRShulkerGolem>> SHULKER_GOLEM = register("shulker_golem", EntityCQRShulkerGolem::new, MobCategory.MONSTER, 1.2F, 2.6F);
    /**
     * The three NPC types are CREATURE with the humanoid 0.6 by 1.95 box.
     */
    public static final Supplier<EntityType<EntityCQRMonk>> CQ_MONK = register("cq_monk", EntityCQRMonk::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final Supplier<EntityType<EntityCQRMerchant>> CQ_MERCHANT = register("cq_merchant", EntityCQRMerchant::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final Supplier<EntityType<EntityCQRPrisonerKnight>> CQ_PRISONER_KNIGHT = register("cq_prisoner_knight", EntityCQRPrisonerKnight::new, MobCategory.CREATURE, 0.6F, 1.95F);
    /**
     * The two lasers use a 0.1 cube, the smallest box registered here.
     */
    public static final Supplier<EntityType<EntityExterminatorHandLaser>> EXTERMINATOR_HAND_LASER = register("exterminator_hand_laser", EntityExterminatorHandLaser::new, MobCategory.MISC, 0.1F, 0.1F);
    public static final Supplier<EntityType<EntityEndermenaceLaser>> ENDERMENACE_LASER = register("endermenace_laser", EntityEndermenaceLaser::new, MobCategory.MISC, 0.1F, 0.1F);
    public static final Supplier<EntityType<ProjectileCannonBall>> PROJECTILE_CANNON_BALL = register("projectile_cannon_ball", ProjectileCannonBall::new, MobCategory.MISC, 0.5F, 0.5F);
    /**
     * A 0.52 cube registered as CREATURE.
     */
    public static final Supplier<EntityType<HealingSlimeEntity>> HEALING_SLIME = register("healing_slime", HealingSlimeEntity::new, MobCategory.CREATURE, 0.52F, 0.52F);
    /**
     * The three silverfish mounts share a 1.4 wide, 0.9 high box, wider than tall, all as
     * CREATURE.
     */
    public static final Supplier<EntityType<EntityGiantSilverfishNormal>> GIANT_SILVERFISH_NORMAL = register("giant_silverfish_normal", EntityGiantSilverfishNormal::new, MobCategory.CREATURE, 1.4F, 0.9F);
    public static final Supplier<EntityType<EntityGiantSilverfishRed>> GIANT_SILVERFISH_RED = register("giant_silverfish_red", EntityGiantSilverfishRed::new, MobCategory.CREATURE, 1.4F, 0.9F);
    public static final Supplier<EntityType<EntityGiantSilverfishGreen>> GIANT_SILVERFISH_GREEN = register("giant_silverfish_green", EntityGiantSilverfishGreen::new, MobCategory.CREATURE, 1.4F, 0.9F);
    /**
     * 3.0 wide but only 1.6 high; the spider minion below uses 0.7 by 0.5.
     */
    public static final Supplier<EntityType<ShelobEntity>> SHELOB = register("shelob", ShelobEntity::new, MobCategory.MONSTER, 3.0F, 1.6F);
    public static final Supplier<EntityType<SpiderMinionEntity>> SPIDER_MINION = register("spider_minion", SpiderMinionEntity::new, MobCategory.MONSTER, 0.7F, 0.5F);
    public static final Supplier<EntityType<ProjectileWeb>> WEB_PROJECTILE = register("web_projectile", ProjectileWeb::new, MobCategory.MISC, 0.25F, 0.25F);
    /**
     * Same humanoid box as the lich and the necromancer.
     */
    public static final Supplier<EntityType<EntityCQRSpecterLord>> SPECTER_LORD = register("specter_lord", EntityCQRSpecterLord::new, MobCategory.MONSTER, 0.6F, 1.95F);

    /**
     * Shorthand for the common case: forwards every argument with fireImmune false, so the type is
     * built without fireImmune().
     */
    private static <T extends Entity> Supplier<EntityType<T>> register(String id, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        return register(id, factory, category, width, height, false);
    }

    /**
     * Returns the deferred register's supplier directly. Nothing is built here; width, height and
     * the flag are only read when the lambda runs.
     */
    private static <T extends Entity> Supplier<EntityType<T>> register(String id, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        return ENTITY_TYPES.register(id, () -> {
            // Builder.of ties the factory to the category, and sized then sets the dimensions. For
            // the Exterminator, 1.6 and 3.0 give a box 1.6 wide and 3.0 tall.
            EntityType.Builder<T> builder = EntityType.Builder.of(factory, category).sized(width, height);
            // fireImmune() is applied only when the flag is true. Either branch ends in build,
            // which takes the register's key for this id, so the built type's id and its registry
            // entry name agree.
            return (fireImmune ? builder.fireImmune() : builder).build(ENTITY_TYPES.key(id));
        });
    }

    /**
     * No instances are made; the class only holds the register and its suppliers.
     */
    private ModEntities() {}
}
