// Stand-in for Mojang's PoseStack, on JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Only translation, rotation, push, pop and last are imitated; Mojang's PoseStack also offers
 * scaling, which this stub lacks.
 */
public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() { poseStack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }

    public void m_252781_(Quaternionf rotation) {
        m_85850_().pose.rotate(rotation);
        m_85850_().normal.rotate(rotation);
    }

    public void m_85836_() {
        Pose last = m_85850_();
        poseStack.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    public void m_85849_() {
        if (poseStack.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poseStack.removeLast();
    }

    public Pose m_85850_() { return poseStack.getLast(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() { return pose; }

        public Matrix3f m_252943_() { return normal; }
    }
}
