// Stand-in for forgeweave's PortDamageEvent: posted by LivingEntity after damage was applied, on the side that applied it.
package dev.gkissel.forgeweave.forge.damage;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.bus.*;

public final class PortDamageEvent {
	public static final class Post {
		public static final EventBus<Post> BUS = EventBus.create(Post.class);
		private final LivingEntity entity;

		public Post(LivingEntity entity, DamageSource source, float amount) { this.entity = entity; }
		public LivingEntity getEntity() { return entity; }
	}
}
