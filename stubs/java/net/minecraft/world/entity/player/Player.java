// Stand-in for Minecraft's Player: inventory, hands, abilities; movement speed base 0.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(level);
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
    }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    /**
     * Reads instabuild, while Minecraft's players report creative from their game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.offhand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.offhand = stack;
    }
}
