// Stand-in for net.minecraftforge.event.entity.EntityAttributeCreationEvent: mod-bus event giving living entity types their default attributes.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.bus.*;

public class EntityAttributeCreationEvent {
	public static EventBus<EntityAttributeCreationEvent> getBus(BusGroup group) { return EventBus.create(group, EntityAttributeCreationEvent.class); }
	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { DefaultAttributes.put(type, supplier); }
}
