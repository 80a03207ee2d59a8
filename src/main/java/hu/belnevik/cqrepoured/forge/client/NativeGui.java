/*
 * Draws textures and live entity previews on CQR screens. blit reads from a 256 by 256 texture
 * sheet. entity extracts a render state, sizes a viewport from the bounding box and GUI scale, and
 * queues it as a picture-in-picture state tagged with a slot that picks its own renderer.
 * beginFrame must run at the start of each GUI pass, or slots climb until the renderer's limit
 * throws.
 */
package hu.belnevik.cqrepoured.forge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.gui.pip.GuiEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;

/** CQR GUI drawing helpers. */
public final class NativeGui {
    /** Reset once per GUI render pass; each entity viewport receives a stable slot. */
    private static int previewSlot;

    public static void beginFrame() {
        previewSlot = 0;
    }

    public static void blit(
            GuiGraphicsExtractor graphics,
            Identifier texture,
            int x,
            int y,
            int u,
            int v,
            int width,
            int height) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, u, v, width, height, 256, 256);
    }

    public static void entity(GuiGraphicsExtractor graphics, float x, float y, float scale, float yaw,
            LivingEntity entity) {
        NativePreviewEntities.ensureId(entity);
        Matrix3x2fStack pose = graphics.pose();
        Vector2f origin = pose.transformPosition(x, y, new Vector2f());
        // Pixels per block is the requested scale times the length of the pose's first matrix row;
        // scale 30 under an unscaled pose gives 30.
        float pixelsPerBlock = scale * (float) Math.hypot(pose.m00(), pose.m01());
        EntityRenderState state = Minecraft.getInstance().getEntityRenderDispatcher().extractEntity(entity, 1.0F);
        // Drop shadow and outline so the preview is drawn as a plain entity without extra decoration.
        state.shadowPieces.clear();
        state.outlineColor = 0;
        // At 30 px per block, a 0.6 by 1.8 box gives halfWidth max(16, 9 + 8) = 17 and height
        // max(32, 54 + 8) = 62, so the viewport spans origin.x ± 17 and rises 62 px above
        // origin.y.
        int halfWidth = Math.max(16, (int) Math.ceil(state.boundingBoxWidth * pixelsPerBlock / 2.0F) + 8);
        int height = Math.max(32, (int) Math.ceil(state.boundingBoxHeight * pixelsPerBlock) + 8);
        // Replaces the light extracted at the entity's position with a fixed value, so the preview
        // does not depend on where the entity stands.
        state.lightCoords = 15728880;
        var picture = new GuiEntityRenderState(
                state,
                new Vector3f(0.0F, state.boundingBoxHeight / 2.0F, 0.0F),
                new Quaternionf().rotationZ((float) Math.PI).rotateY((float) Math.toRadians(yaw)),
                null,
                (int) origin.x - halfWidth,
                (int) origin.y - height,
                (int) origin.x + halfWidth,
                (int) origin.y,
                pixelsPerBlock,
                new ScreenRectangle(0, 0, graphics.guiWidth(), graphics.guiHeight()));
        graphics.getRenderState().addPicturesInPictureState(new NativeGuiEntityState(picture, previewSlot++));
    }

    private NativeGui() {}
}
