/*
 * Gives a Curios-worn item a fixed additive attribute modifier while the wearer stands on any of
 * several snow-related blocks. curioTick runs for the equipped stack and, when the m_20096_ check
 * passes, reads the blocks below and at the player's position, stores the result per player UUID
 * and adds or removes the modifier to match. When that check fails, no blocks are read and the
 * stored flag from the last passing tick decides instead. onUnequip strips the modifier, and
 * canWalkOnPowderedSnow returns true regardless of its arguments.
 */
package com.cytara.grapesseasonstuff.item;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SnowShoesItem extends Item implements ICurioItem {
    /**
     * A fixed UUID lets the same modifier be found by m_22109_ and removed by id across ticks and
     * from onUnequip, so it must not clash with any other modifier on that attribute.
     */
    private static final UUID SNOW_SPEED_UUID = UUID.fromString("f3c3f3c3-1234-5678-9abc-def123456789");
    /**
     * ADDITION adds 0.035 straight onto the attribute's base before any multiplying modifiers, so
     * a value of 0.1 becomes 0.135.
     */
    private static final AttributeModifier SNOW_SPEED_BOOST =
            new AttributeModifier(SNOW_SPEED_UUID, "SnowShoes speed boost", 0.035, AttributeModifier.Operation.ADDITION);

    /**
     * Stored on the Item object by player UUID, so each wearer reads and writes only their own
     * flag.
     */
    private final Set<UUID> wasOnSnowLastTick = new HashSet<>();

    public SnowShoesItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity livingEntity = slotContext.entity();
        // Only Player wearers are handled, and only when the level's m_5776_ is false; any other
        // entity wearing the shoes gets no effect.
        if (livingEntity instanceof Player player && !player.m_9236_().m_5776_()) {

            // Throws a NullPointerException here if the player has no instance of this attribute,
            // rather than failing later.
            AttributeInstance speedAttribute = Objects.requireNonNull(player.m_21051_(Attributes.f_22279_));

            if (player.m_20096_()) {
                BlockPos posBelow = player.m_20183_().m_7495_();
                BlockPos posAtFeet = player.m_20183_();
                BlockState blockStateBelow = player.m_9236_().m_8055_(posBelow);
                BlockState blockStateAtFeet = player.m_9236_().m_8055_(posAtFeet);

                // Looked up by id on every tick; a null or air result (the registry's default for an
                // unknown id) just drops that block from the test below.
                Block snowyStone = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("immersive_weathering", "snowy_stone"));
                Block denseSnow = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("betterend", "dense_snow"));

                // Five block types are tested below the player, and one of them is also tested at
                // the player's own position, which catches a block that sits in the same position
                // as the player.
                boolean onSnow = blockStateBelow.m_60713_(Blocks.f_50125_)
                        || blockStateBelow.m_60713_(Blocks.f_152499_)
                        || blockStateBelow.m_60713_(Blocks.f_50127_)
                        || (snowyStone != null && snowyStone != Blocks.f_50016_ && blockStateBelow.m_60713_(snowyStone))
                        || (denseSnow != null && denseSnow != Blocks.f_50016_ && blockStateBelow.m_60713_(denseSnow))
                        || blockStateAtFeet.m_60713_(Blocks.f_50125_);

                // Both branches check m_22109_ first, so the modifier is added only when absent
                // and removed only when present, keeping each tick idempotent.
                if (onSnow) {
                    wasOnSnowLastTick.add(player.m_20148_());
                    if (!speedAttribute.m_22109_(SNOW_SPEED_BOOST)) {
                        speedAttribute.m_22118_(SNOW_SPEED_BOOST);
                    }
                } else {
                    // Clearing the flag here means a later tick that fails the m_20096_ check also
                    // drops the boost instead of keeping it.
                    wasOnSnowLastTick.remove(player.m_20148_());
                    if (speedAttribute.m_22109_(SNOW_SPEED_BOOST)) {
                        speedAttribute.m_22120_(SNOW_SPEED_UUID);
                    }
                }
            } else {
                // The flag set by the last passing tick carries the boost through ticks where
                // m_20096_ is false: on snow last time keeps it, otherwise it is removed.
                if (wasOnSnowLastTick.contains(player.m_20148_())) {
                    if (!speedAttribute.m_22109_(SNOW_SPEED_BOOST)) {
                        speedAttribute.m_22118_(SNOW_SPEED_BOOST);
                    }
                } else if (speedAttribute.m_22109_(SNOW_SPEED_BOOST)) {
                    speedAttribute.m_22120_(SNOW_SPEED_UUID);
                }
            }
        }
    }

    @Override
    public boolean canWalkOnPowderedSnow(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    /**
     * Only the modifier is removed; the player's UUID stays in wasOnSnowLastTick, so after
     * re-equipping, a first tick failing the m_20096_ check restores the boost from that stored
     * flag.
     */
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LivingEntity livingEntity = slotContext.entity();
        if (livingEntity instanceof Player player) {
            AttributeInstance speedAttribute = Objects.requireNonNull(player.m_21051_(Attributes.f_22279_));
            if (speedAttribute.m_22109_(SNOW_SPEED_BOOST)) {
                speedAttribute.m_22120_(SNOW_SPEED_UUID);
            }
        }
    }
}
