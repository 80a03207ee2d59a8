/*
 * Records rotation and visibility changes against a GeckoLib bone, then replays them onto a bone
 * snapshot. A Capture starts with nothing set, and for any axis not yet set it reports the bone's
 * base rotation. It collects absolute rotations and a hidden flag, and freeze turns them into a
 * Command whose apply writes only the captured values.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.animation.state.BoneSnapshot;
import com.geckolib.cache.model.GeoBone;

public final class NativeBonePose {
    public record Initial(float getRotX, float getRotY, float getRotZ) {}

    /**
     * A null component leaves that value unchanged. apply turns each absolute rotation into an
     * offset from the bone's base rotation: with x = 1.5 and baseRotX 0.5, the snapshot's X
     * rotation becomes 1.0.
     */
    public record Command(String name, Float x, Float y, Float z, Boolean hidden) {
        public void apply(BoneSnapshot target) {
            GeoBone bone = target.getBone();
            if (x != null) {
                target.setRotX(x - bone.baseRotX());
            }
            if (y != null) {
                target.setRotY(y - bone.baseRotY());
            }
            if (z != null) {
                target.setRotZ(z - bone.baseRotZ());
            }
            if (hidden != null) {
                target.skipRender(hidden);
            }
        }
    }

    public static final class Capture {
        private final GeoBone bone;
        private Float x;
        private Float y;
        private Float z;
        private Boolean hidden;

        public Capture(GeoBone bone) {
            this.bone = bone;
        }

        public Initial getInitialSnapshot() {
            return new Initial(bone.baseRotX(), bone.baseRotY(), bone.baseRotZ());
        }

        public float getRotX() {
            return x == null ? bone.baseRotX() : x;
        }

        public float getRotY() {
            return y == null ? bone.baseRotY() : y;
        }

        public float getRotZ() {
            return z == null ? bone.baseRotZ() : z;
        }

        public void setRotX(float value) {
            x = value;
        }

        public void setRotY(float value) {
            y = value;
        }

        public void setRotZ(float value) {
            z = value;
        }

        public void setHidden(boolean value) {
            hidden = value;
        }

        public Command freeze() {
            return new Command(bone.name(), x, y, z, hidden);
        }
    }

    private NativeBonePose() {
    }
}
