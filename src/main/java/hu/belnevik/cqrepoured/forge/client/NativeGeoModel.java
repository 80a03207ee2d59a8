/*
 * Connects GeckoLib's model lookup to CQR models that pose bones in code. While GeckoLib extracts
 * a render state, addAdditionalStateData stores the model and texture ids, opens a per-thread
 * Frame and calls setCustomAnimations. Subclass code in that hook reaches bones through getBone,
 * each requested bone is wrapped in a capture, and the frozen captures are stored as pose
 * commands. Later, apply replays those commands onto the bone snapshots by name. Resource ids are
 * normalized, so paths with or without the folder prefix and file suffix resolve alike.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.cache.GeckoLibResources;
import com.geckolib.cache.animation.Animation;
import com.geckolib.cache.model.BakedGeoModel;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.google.common.reflect.TypeToken;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

/** Bridges CQR's typed GeckoLib model hierarchy to GeckoLib's unchecked render state. */
public abstract class NativeGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private static final DataTicket<Identifier> MODEL = DataTickets.create("cqrepoured:model", Identifier.class);
    public static final DataTicket<Identifier> TEXTURE_OVERRIDE =
            DataTickets.create("cqrepoured:renderer_texture", Identifier.class);
    public static final DataTicket<Identifier> TEXTURE =
            DataTickets.create("cqrepoured:texture", Identifier.class);
    private static final DataTicket<List<NativeBonePose.Command>> POSES = DataTickets.create(
            "cqrepoured:poses",
            new TypeToken<List<NativeBonePose.Command>>() {});

    /**
     * Holds the Frame of the extraction running on this thread and is null at all other times,
     * which is how nesting and stray bone access are detected.
     */
    private final ThreadLocal<Frame> capture = new ThreadLocal<>();

    public abstract Identifier getModelResource(T animatable);

    public abstract Identifier getTextureResource(T animatable);

    public final Identifier getModelResource(GeoRenderState state) {
        return state.getGeckolibData(MODEL);
    }

    public final Identifier getTextureResource(GeoRenderState state) {
        return state.getGeckolibData(TEXTURE);
    }

    @Override
    public void addAdditionalStateData(T animatable, Object uniqueID, GeoRenderState state) {
        super.addAdditionalStateData(animatable, uniqueID, state);
        var model = getModelResource(animatable);
        state.addGeckolibData(MODEL, model);
        // A TEXTURE_OVERRIDE already present in the state wins over the model's own texture,
        // letting a renderer choose the texture per entity.
        state.addGeckolibData(
                TEXTURE,
                state.hasGeckolibData(TEXTURE_OVERRIDE)
                        ? state.getGeckolibData(TEXTURE_OVERRIDE)
                        : getTextureResource(animatable));
        if (capture.get() != null) {
            throw new IllegalStateException("Nested CQR model pose extraction");
        }
        // The baked model is fetched lazily, only when a bone is first requested, and goes through
        // the overridden getBakedModel.
        var frame = new Frame(() -> getBakedModel(model));
        capture.set(frame);
        try {
            setCustomAnimations(
                    animatable,
                    state.getGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID),
                    new ModelPoseInput<>(state));
            // Commands follow the order in which bones were first requested, since the map is a
            // LinkedHashMap.
            state.addGeckolibData(
                    POSES,
                    frame.bones.values().stream()
                            .map(NativeBonePose.Capture::freeze)
                            .toList());
        } finally {
            // Removed even if the hook throws, so a failed extraction leaves no Frame that would
            // make the next one fail as nested.
            capture.remove();
        }
    }

    /** Hook for subclasses to pose bones while the render state is extracted. */
    public void setCustomAnimations(T animatable, long instanceId, ModelPoseInput<T> input) {}

    /** Supplies model code with the temporary pose capture living only for one extraction. */
    public final Frame getAnimationProcessor() {
        Frame frame = capture.get();
        if (frame == null) {
            throw new IllegalStateException("CQR bone access outside pose extraction");
        }
        return frame;
    }

    /** Optional preserves the safety of GeckoLib's nullable bone lookup. */
    public final Optional<NativeBonePose.Capture> getBone(String name) {
        return Optional.ofNullable(getAnimationProcessor().getBone(name));
    }

    /** Records only bones actually requested. */
    public static final class Frame {
        private final Supplier<BakedGeoModel> model;
        private final Map<String, NativeBonePose.Capture> bones = new LinkedHashMap<>();

        private Frame(Supplier<BakedGeoModel> model) {
            this.model = model;
        }

        public NativeBonePose.Capture getBone(String name) {
            // computeIfAbsent records no entry when the lookup yields null, so an unknown bone
            // returns null every time, is looked up again and produces no pose command.
            return bones.computeIfAbsent(
                    name,
                    key -> model.get().getBone(key).map(NativeBonePose.Capture::new).orElse(null));
        }
    }

    /** Applies extracted poses after the controller animation set has already been resolved. */
    public static void apply(GeoRenderState state, BoneSnapshots snapshots) {
        // States extracted without POSES fall back to an empty list; commands naming a bone absent
        // from the snapshots are skipped.
        state.getOrDefaultGeckolibData(POSES, List.of())
                .forEach(command -> snapshots.get(command.name()).ifPresent(command::apply));
    }

    @Override
    public BakedGeoModel getBakedModel(Identifier location) {
        return super.getBakedModel(resource(location, "geo/", ".geo.json"));
    }

    public Animation getBakedAnimation(T animatable, String name) {
        // Fallback ids get the same normalization as the primary id before GeckoLib's baked
        // animation cache is asked for the named animation.
        Identifier[] fallback = Arrays.stream(getAnimationResourceFallbacks(animatable))
                .map(path -> resource(path, "animations/", ".animation.json"))
                .toArray(Identifier[]::new);
        return GeckoLibResources.getBakedAnimations()
                .getAnimation(
                        resource(getAnimationResource(animatable), "animations/", ".animation.json"),
                        fallback,
                        name);
    }

    /**
     * Strips the prefix once from the start and the suffix once from the end, keeping the
     * namespace; geo/foo.geo.json becomes foo, and foo stays foo.
     */
    private static Identifier resource(Identifier location, String prefix, String suffix) {
        String path = location.getPath();
        if (path.startsWith(prefix)) {
            path = path.substring(prefix.length());
        }
        if (path.endsWith(suffix)) {
            path = path.substring(0, path.length() - suffix.length());
        }
        return Identifier.fromNamespaceAndPath(location.getNamespace(), path);
    }
}
