// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, -1, 0, -1, 0), UP(0, -1, 0, 1, 0), NORTH(3, 2, 0, 0, -1),
    SOUTH(2, 0, 0, 0, 1), WEST(5, 1, -1, 0, 0), EAST(4, 3, 1, 0, 0);

    private final int opposite;
    private final int data2d;
    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int opposite, int data2d, int stepX, int stepY, int stepZ) {
        this.opposite = opposite;
        this.data2d = data2d;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction m_122376_(int index) { return values()[Math.abs(index % 6)]; }

    public int m_122411_() { return ordinal(); }

    public Direction m_122424_() { return values()[opposite]; }

    public float m_122435_() { return (data2d & 3) * 90; }

    public Direction m_122427_() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("No clockwise of " + this); };
    }

    public Direction m_122428_() { return m_122427_().m_122424_(); }

    public int m_122429_() { return stepX; }

    public int m_122430_() { return stepY; }

    public int m_122431_() { return stepZ; }

    @Override
    public String m_7912_() { return name().toLowerCase(Locale.ROOT); }
}
