// Stand-in for net.minecraft.sounds.SoundEvent: a named sound (no audio here).
package net.minecraft.sounds;

import java.util.*;
import net.minecraft.resources.*;

public record SoundEvent(Identifier location, Optional<Float> fixedRange) {
	public static SoundEvent createVariableRangeEvent(Identifier location) { return new SoundEvent(location, Optional.empty()); }
}
