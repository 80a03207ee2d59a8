// Stand-in for net.minecraft.world.damagesource.DamageSource: a damage type with the causing and the direct entity.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final Entity directEntity, causingEntity;

	public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
	public DamageSource(ResourceKey<DamageType> type, Entity entity) { this(type, entity, entity); }
	public DamageSource(ResourceKey<DamageType> type) { this(type, null, null); }

	public ResourceKey<DamageType> typeKey() { return type; }
	public String getMsgId() { return type.identifier().getPath(); }
	public Entity getEntity() { return causingEntity; }
	public boolean is(ResourceKey<DamageType> key) { return type.equals(key); }
	/**
	 * Membership comes from the fixed table in DamageTypes, not from tag data files as in
	 * Minecraft.
	 */
	public boolean is(TagKey<DamageType> tag) { return DamageTypes.isInTag(type, tag); }
	@Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
