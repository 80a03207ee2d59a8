// Stand-in for net.minecraft.world.effect.MobEffectInstance: an active effect with duration (-1 = infinite) and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;
	private final boolean ambient, visible, showIcon;

	public MobEffectInstance(Holder<MobEffect> effect) { this(effect, 0, 0); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
	}
	public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public boolean showIcon() { return showIcon; }
	public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
	/**
	 * Only counts the duration down and applies nothing to any entity, whereas Minecraft's tick
	 * takes the living entity and applies the effect on its schedule.
	 */
	public boolean tick() {
		if (isInfiniteDuration()) return true;
		if (duration > 0) duration--;
		return duration > 0;
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", effect.getRegisteredName());
		tag.putInt("duration", duration);
		tag.putByte("amplifier", (byte) amplifier);
		tag.putBoolean("ambient", ambient);
		tag.putBoolean("show_particles", visible);
		tag.putBoolean("show_icon", showIcon);
		return tag;
	}
	public static MobEffectInstance load(CompoundTag tag) {
		Identifier id = Identifier.tryParse(tag.getStringOr("id", ""));
		return id == null ? null : BuiltInRegistries.MOB_EFFECT.get(id).map(h -> new MobEffectInstance(h, tag.getIntOr("duration", 0), tag.getIntOr("amplifier", 0),
				tag.getBooleanOr("ambient", false), tag.getBooleanOr("show_particles", true), tag.getBooleanOr("show_icon", true))).orElse(null);
	}
	@Override public String toString() { return effect.getRegisteredName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
