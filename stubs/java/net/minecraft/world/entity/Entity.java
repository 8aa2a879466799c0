// Stand-in for Minecraft's Entity: its UUID, level, position, motion, ground and sneaking.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround;
    private boolean shiftKeyDown;

    /**
     * Takes only the level, while Minecraft's Entity constructor also takes an EntityType.
     */
    protected Entity(Level level) { this.level = level; }

    public UUID m_20148_() { return uuid; }

    public Level m_9236_() { return level; }

    public void m_6034_(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_));
    }

    public double m_20238_(Vec3 to) { return position.m_82557_(to); }

    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }

    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean down) { this.shiftKeyDown = down; }
}
