// Stand-in for Minecraft's GameRenderer: camera and render distance (in blocks).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    public float renderDistance = 128.0F;

    public Camera m_109153_() { return mainCamera; }

    public float m_109152_() { return renderDistance; }
}
