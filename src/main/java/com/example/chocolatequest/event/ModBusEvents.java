/*
 * Supplies the default attribute map for each mod entity type when the attribute creation event
 * fires. For each type, the handler resolves the registered type, calls a static builder factory
 * on an entity class and builds it. Several types share one factory, so editing that factory
 * changes all of them at once. The empty IMC handler takes no part in this.
 */
package com.example.chocolatequest.event;

import com.example.chocolatequest.entity.HealingSlimeEntity;
import com.example.chocolatequest.entity.bases.AbstractEntityCQR;
import com.example.chocolatequest.entity.boss.AbstractEntityCQRMageBase;
import com.example.chocolatequest.entity.boss.CQBullEntity;
import com.example.chocolatequest.entity.boss.EntityCQRDragon;
import com.example.chocolatequest.entity.boss.EntityCQREndermenace;
import com.example.chocolatequest.entity.boss.EntityCQRGiantTortoise;
import com.example.chocolatequest.entity.boss.EntityCQRGremlinShaman;
import com.example.chocolatequest.entity.boss.EntityCQRMonking;
import com.example.chocolatequest.entity.boss.EntityCQRShulkerGolem;
import com.example.chocolatequest.entity.boss.EntityCQRSpecterLord;
import com.example.chocolatequest.entity.boss.EntityCQRWalkerKing;
import com.example.chocolatequest.entity.boss.PirateCaptainEntity;
import com.example.chocolatequest.entity.boss.PirateParrotEntity;
import com.example.chocolatequest.entity.boss.ShelobEntity;
import com.example.chocolatequest.entity.boss.exterminator.EntityCQRExterminator;
import com.example.chocolatequest.entity.mob.SpiderMinionEntity;
import com.example.chocolatequest.entity.mount.EntityGiantSilverfishGreen;
import com.example.chocolatequest.entity.mount.EntityGiantSilverfishNormal;
import com.example.chocolatequest.entity.mount.EntityGiantSilverfishRed;
import com.example.chocolatequest.entity.npc.AbstractCQRNPC;
import com.example.chocolatequest.entity.npc.EntityCQRPrisonerKnight;
import com.example.chocolatequest.registry.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

@Mod.EventBusSubscriber(modid = "cqrepoured")
public class ModBusEvents {

	@SubscribeEvent
	public static void enqueueIMC(InterModEnqueueEvent event) {
	}

	/**
	 * Each `.get()` resolves a registry entry, so this must run after entity types are registered,
	 * which is when this event fires. A living entity type missing from this list has no default
	 * attributes to spawn with, so every new living type needs its own `put` here.
	 */
	@SubscribeEvent
	public static void registerAttributes(final EntityAttributeCreationEvent event) {
		// The healing slime and the three giant silverfish variants each use the factory of their
		// own class.
		event.put(ModEntities.HEALING_SLIME.get(), HealingSlimeEntity.createAttributes().build());
		event.put(ModEntities.GIANT_SILVERFISH_NORMAL.get(), EntityGiantSilverfishNormal.createAttributes().build());
		event.put(ModEntities.GIANT_SILVERFISH_RED.get(), EntityGiantSilverfishRed.createAttributes().build());
		event.put(ModEntities.GIANT_SILVERFISH_GREEN.get(), EntityGiantSilverfishGreen.createAttributes().build());
		
		// Common
		event.put(ModEntities.CQ_ZOMBIE.get(), AbstractEntityCQR.createCQRAttributes().build());
		// These common mobs all share the base set from `AbstractEntityCQR.createCQRAttributes`,
		// which is called anew for each type.
		event.put(ModEntities.CQ_SKELETON.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_SPECTER.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_ENDERMAN.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_PIRATE.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_GREMLIN.get(), AbstractEntityCQR.createCQRAttributes().build());
		// Unlike the regular gremlin, the shaman gets its values from its own class factory.
		event.put(ModEntities.GREMLIN_SHAMAN.get(), EntityCQRGremlinShaman.createAttributes().build());
		
		// The monk and the merchant share the `AbstractCQRNPC` set, while the prisoner knight uses
		// its own subclass factory.
		event.put(ModEntities.CQ_MONK.get(), AbstractCQRNPC.createAttributes().build());
		event.put(ModEntities.CQ_MERCHANT.get(), AbstractCQRNPC.createAttributes().build());
		event.put(ModEntities.CQ_PRISONER_KNIGHT.get(), EntityCQRPrisonerKnight.createAttributes().build());
		
		// More races on the shared base set; any stat difference between them has to come from
		// somewhere other than this registration.
		event.put(ModEntities.CQ_BOARMAN.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_DUMMY.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_DWARF.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_GOBLIN.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_GOLEM.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_HUMAN.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_ILLAGER.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_MANDRIL.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_MINOTAUR.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_MUMMY.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_NPC.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_OGRE.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_ORC.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.CQ_TRITON.get(), AbstractEntityCQR.createCQRAttributes().build());
		
		// The walker stays on the shared base set, while Shelob and the spider minion each have
		// their own factory.
		event.put(ModEntities.CQ_WALKER.get(), AbstractEntityCQR.createCQRAttributes().build());
		event.put(ModEntities.SHELOB.get(), ShelobEntity.createAttributes().build());
		event.put(ModEntities.SPIDER_MINION.get(), SpiderMinionEntity.createAttributes().build());

		// The normal bull and the ice bull are built from the same `CQBullEntity` factory, so they
		// start with identical attributes.
		event.put(ModEntities.CQ_BULL.get(), CQBullEntity.createAttributes().build());
		event.put(ModEntities.CQ_ICE_BULL.get(), CQBullEntity.createAttributes().build());
		
		// The pirate captain and its parrot each use their own class factory.
		event.put(ModEntities.CQ_PIRATE_CAPTAIN.get(), PirateCaptainEntity.createAttributes().build());
		event.put(ModEntities.CQ_PIRATE_PARROT.get(), PirateParrotEntity.createAttributes().build());

		// Bosses
		event.put(ModEntities.CQR_DRAGON.get(), EntityCQRDragon.createAttributes().build());
		// Each boss uses its own class factory, except the lich, necromancer and boarmage, which
		// share the `AbstractEntityCQRMageBase` set.
		event.put(ModEntities.EXTERMINATOR.get(), EntityCQRExterminator.createAttributes().build());
		event.put(ModEntities.LICH.get(), AbstractEntityCQRMageBase.createAttributes().build());
		event.put(ModEntities.NECROMANCER.get(), AbstractEntityCQRMageBase.createAttributes().build());
		event.put(ModEntities.BOARMAGE.get(), AbstractEntityCQRMageBase.createAttributes().build());
		event.put(ModEntities.GIANT_TORTOISE.get(), EntityCQRGiantTortoise.createAttributes().build());
		event.put(ModEntities.ENDERMENACE.get(), EntityCQREndermenace.createAttributes().build());
		event.put(ModEntities.SHULKER_GOLEM.get(), EntityCQRShulkerGolem.createAttributes().build());
		event.put(ModEntities.MONKING.get(), EntityCQRMonking.createAttributes().build());
		event.put(ModEntities.WALKER_KING.get(), EntityCQRWalkerKing.createAttributes().build());
		
		// The specter lord is built through `createCQRAttributes`, reached via
		// `EntityCQRSpecterLord` rather than a `createAttributes` factory like the other bosses.
		event.put(ModEntities.SPECTER_LORD.get(), EntityCQRSpecterLord.createCQRAttributes().build());
	}

}
