// Stand-in for Minecraft's AttributeInstance: a base value and modifiers by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifierById = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double value) { this.baseValue = value; }

    public boolean m_22109_(AttributeModifier modifier) { return modifierById.get(modifier.m_22209_()) != null; }

    public void m_22118_(AttributeModifier modifier) {
        if (modifierById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) { modifierById.remove(id); }

    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifierById.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        }
        double result = value;
        for (AttributeModifier m : modifierById.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.m_22218_();
        }
        for (AttributeModifier m : modifierById.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + m.m_22218_();
        }
        // Returned unclamped, while Minecraft passes the result through the attribute's
        // sanitizeValue, which clamps a ranged attribute.
        return result;
    }
}
