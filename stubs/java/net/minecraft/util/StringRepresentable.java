// Stand-in for Minecraft's StringRepresentable: the serialised name of a state value.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
