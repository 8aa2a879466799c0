// Stand-in for Minecraft's LivingEntity: its attributes, movement speed among them.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(Level level) {
        super(level);
        // Only movement speed is set up, so other attributes give null, unlike Minecraft's full
        // attribute set.
        attributes.put(Attributes.f_22279_, new AttributeInstance(Attributes.f_22279_));
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public abstract ItemStack m_21120_(InteractionHand hand);
}
