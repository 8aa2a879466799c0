// Stand-in for Minecraft's Component: a translatable text, resolved through Language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class Component {
    private final String key;

    private Component(String key) { this.key = key; }

    public static Component m_237115_(String key) { return new Component(key); }

    public String m_118938_() { return Language.m_128107_().m_6834_(key); }
}
