/*
 * Records geometry that a renderer draws while its render state is extracted, and replays it at
 * submit time. Vertices written through getBuffer's consumers are transformed by the capture-time
 * pose (a fresh PoseStack at identity), so the frozen draws stay relative to the entity or block;
 * submit hands each draw to the collector, where it is drawn again under the live pose.
 */
package hu.belnevik.cqrepoured.forge.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public final class NativeGeometryCapture {
    /** The vertices written for one render type, in capture-pose space. */
    public record Draw(RenderType type, List<Vertex> vertices) {}

    /** One written vertex; the consumer fills it while capturing, and it is only read afterwards. */
    public static final class Vertex {
        float x, y, z, u, v, nx, ny, nz;
        int color = -1, overlay = OverlayTexture.NO_OVERLAY, light;
    }

    /** Insertion order keeps the draw order of the first use of each render type. */
    private final Map<RenderType, List<Vertex>> buffers = new LinkedHashMap<>();

    /** Like a buffer source: one vertex list per render type, each setter filling the last vertex. */
    public VertexConsumer getBuffer(RenderType type) {
        List<Vertex> vertices = buffers.computeIfAbsent(type, key -> new ArrayList<>());
        return new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) {
                Vertex vertex = new Vertex();
                vertex.x = x;
                vertex.y = y;
                vertex.z = z;
                vertices.add(vertex);
                return this;
            }

            public VertexConsumer setColor(int argb) {
                vertices.getLast().color = argb;
                return this;
            }

            public VertexConsumer setUv(float u, float v) {
                vertices.getLast().u = u;
                vertices.getLast().v = v;
                return this;
            }

            public VertexConsumer setOverlay(int overlay) {
                vertices.getLast().overlay = overlay;
                return this;
            }

            public VertexConsumer setLight(int light) {
                vertices.getLast().light = light;
                return this;
            }

            public VertexConsumer setNormal(float x, float y, float z) {
                Vertex vertex = vertices.getLast();
                vertex.nx = x;
                vertex.ny = y;
                vertex.nz = z;
                return this;
            }
        };
    }

    /**
     * A thin quad from the origin of `from` to the eyes of `to`, the shape of beams and ropes.
     */
    public void line(PoseStack pose, RenderType type, Entity from, Entity to, int color, int light) {
        var end = to.position().add(0.0D, to.getEyeHeight(), 0.0D).subtract(from.position());
        float w = 0.05F, x = (float) end.x, y = (float) end.y, z = (float) end.z;
        VertexConsumer out = getBuffer(type);
        for (float[] c : new float[][] {{-w, 0, 0, 0, 0}, {w, 0, 0, 1, 0}, {x + w, y, z, 1, 1}, {x - w, y, z, 0, 1}}) {
            out.addVertex(pose.last(), c[0], c[1], c[2]).setColor(color).setUv(c[3], c[4])
                    .setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(0.0F, 1.0F, 0.0F);
        }
    }

    /** An immutable snapshot of everything drawn so far. */
    public List<Draw> freeze() {
        return buffers.entrySet().stream().map(e -> new Draw(e.getKey(), List.copyOf(e.getValue()))).toList();
    }

    public static void submit(List<Draw> draws, PoseStack pose, SubmitNodeCollector nodes) {
        for (Draw draw : draws) {
            // The collector passes the live pose; positions and normals go through it once more.
            nodes.submitCustomGeometry(pose, draw.type(), (live, out) -> {
                for (Vertex v : draw.vertices()) {
                    Vector3f normal = live.normal().transform(v.nx, v.ny, v.nz, new Vector3f());
                    out.addVertex(live, v.x, v.y, v.z).setColor(v.color).setUv(v.u, v.v).setOverlay(v.overlay)
                            .setLight(v.light).setNormal(normal.x, normal.y, normal.z);
                }
            });
        }
    }
}
