// Stand-in for Minecraft's MultiBufferSource: BufferSource records each vertex under the render
// type it was drawn with, until endBatch.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        /** Vertices drawn since the last endBatch: x, y, z and the light, by render type. */
        public final Map<RenderType, List<float[]>> vertices = new LinkedHashMap<>();
        public int batchesEnded;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            List<float[]> into = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> into.add(new float[] {x, y, z, light});
        }

        public void m_109911_() {
            vertices.clear();
            batchesEnded++;
        }
    }
}
