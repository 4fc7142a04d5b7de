// Stand-in for the host (Minecraft): hands out a vertex consumer per render type; BufferSource records every vertex.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Overlay and light are ignored by the recorder here, while Minecraft's vertex consumers write
 * both into the vertex.
 */
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        /** Every vertex drawn, per render type, in order. */
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            // Each call appends to one list per type, and nothing clears it; Minecraft's endBatch
            // draws the buffer and clears it.
            return new Recorder(vertices.computeIfAbsent(type, key -> new ArrayList<>()));
        }

        /** The batch is drawn; its vertices stay readable. */
        public void endBatch(RenderType type) {}
    }

    /** A vertex: position after the pose, colour, uv and normal. */
    final class Vertex {
        public final Vector3f position;
        public final Vector3f normal = new Vector3f();
        public float red, green, blue, alpha, u, v;

        Vertex(Vector3f position) {
            this.position = position;
        }
    }

    record Recorder(List<Vertex> out) implements VertexConsumer {
        @Override
        public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
            out.add(new Vertex(pose.transformPosition(x, y, z, new Vector3f())));
            return this;
        }

        @Override
        public VertexConsumer setColor(float red, float green, float blue, float alpha) {
            Vertex last = out.getLast();
            last.red = red;
            last.green = green;
            last.blue = blue;
            last.alpha = alpha;
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            out.getLast().u = u;
            out.getLast().v = v;
            return this;
        }

        @Override
        public VertexConsumer setOverlay(int overlay) {
            return this;
        }

        @Override
        public VertexConsumer setLight(int light) {
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            out.getLast().normal.set(x, y, z);
            return this;
        }
    }
}
