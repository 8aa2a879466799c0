package com.cytara.grapesseasonstuff.block;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * The lights fitted to a Christmas tree: EMPTY for none, else one value per glow light item. Each
 * is serialised lower-case in the block state.
 */
public enum ChristmasTreeVariant implements StringRepresentable {
    EMPTY,
    PRISMATIC,
    BLACK,
    BLUE,
    BROWN,
    CYAN,
    GRAY,
    GREEN,
    LIGHT_BLUE,
    LIGHT_GRAY,
    LIME,
    MAGENTA,
    ORANGE,
    PINK,
    PURPLE,
    RED,
    WHITE,
    YELLOW;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
