// Stand-in for net.minecraft.world.entity.projectile.Projectile: an entity with an owner (found again by UUID after a reload); no flight here.
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class Projectile extends Entity {
	private Entity owner;
	private UUID ownerId;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void setOwner(Entity owner) { this.owner = owner; ownerId = owner == null ? null : owner.getUUID(); }
	public Entity getOwner() { if (owner == null && ownerId != null) owner = level().getEntity(ownerId); return owner; }
	@Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	/**
	 * Saves the owner UUID as a string, whereas vanilla writes it as an int array.
	 */
	@Override protected void addAdditionalSaveData(ValueOutput output) { if (ownerId != null) output.putString("Owner", ownerId.toString()); }
	@Override protected void readAdditionalSaveData(ValueInput input) { ownerId = input.getString("Owner").map(UUID::fromString).orElse(null); owner = null; }
}
