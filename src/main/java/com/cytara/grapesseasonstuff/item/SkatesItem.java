/*
 * A Curios item that, on ticks where the level's m_5776_ check is false, swaps two ADDITION
 * modifiers on the wearing player's f_22279_ attribute based on the block below. It applies +0.07
 * on the four vanilla blocks listed in onIce or on ecologics thin ice, and -0.04 on any other
 * block. A set of player UUIDs records who last stood on ice. An airborne player therefore keeps
 * +0.07 after leaving ice and has neither modifier otherwise. onUnequip strips both modifiers.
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

public class SkatesItem extends Item implements ICurioItem {

    /**
     * Fixed UUIDs let the m_22120_ calls find each modifier by identity on later ticks. Changing
     * either value would strand a modifier already applied under the old one.
     */
    private static final UUID SPEED_BOOST_UUID = UUID.fromString("e8d55b8a-6e44-4c4a-9a0d-1c2d7b9e4aee");
    private static final AttributeModifier SPEED_BOOST = new AttributeModifier(
            SPEED_BOOST_UUID,
            "Skates speed boost",
            0.07,
            AttributeModifier.Operation.ADDITION
    );
    private static final UUID SLOW_UUID = UUID.fromString("d0fbe8a0-8c92-4d4a-9156-285ee502ae5f");
    private static final AttributeModifier SLOW = new AttributeModifier(
            SLOW_UUID,
            "Skates slow",
            -0.04,
            AttributeModifier.Operation.ADDITION
    );

    public SkatesItem(Properties properties) {
        super(properties);
    }

    /**
     * Remembers each player's last grounded result by UUID, so a jump off ice keeps the boost until
     * that player lands again.
     */
    private final Set<UUID> wasOnIceLastTick = new HashSet<>();

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity livingEntity = slotContext.entity();

        // Non-player wearers are ignored entirely, and a tick where m_5776_ is true changes
        // neither the set nor the modifiers.
        if (livingEntity instanceof Player player && !player.m_9236_().m_5776_()) {

            // requireNonNull throws if the player lacks an f_22279_ attribute instance instead of
            // skipping the tick.
            AttributeInstance speedAttribute = Objects.requireNonNull(player.m_21051_(Attributes.f_22279_));

            if (player.m_20096_()) {
                // Only the block directly under the player's m_20183_ position counts; ice further
                // down or beside the player has no effect.
                BlockPos posBelow = player.m_20183_().m_7495_();
                BlockState blockState = player.m_9236_().m_8055_(posBelow);

                // Thin ice from the ecologics namespace counts only when the lookup yields it. An
                // unknown id yields air, the registry's default, which is kept out of the comparison.
                Block thinIceBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ecologics", "thin_ice"));
                boolean onIce = blockState.m_60713_(Blocks.f_50126_) ||
                        blockState.m_60713_(Blocks.f_50354_) ||
                        blockState.m_60713_(Blocks.f_50568_) ||
                        blockState.m_60713_(Blocks.f_50449_)||
                        (thinIceBlock != null && thinIceBlock != Blocks.f_50016_ && blockState.m_60713_(thinIceBlock));

                // Example: on ice with SLOW held, SLOW is removed and SPEED_BOOST added, moving
                // the modifier total from -0.04 to +0.07. A second tick on ice finds both checks
                // false and changes nothing.
                if (onIce) {
                    wasOnIceLastTick.add(player.m_20148_());

                    if (speedAttribute.m_22109_(SLOW)) {
                        speedAttribute.m_22120_(SLOW_UUID);
                    }

                    if (!speedAttribute.m_22109_(SPEED_BOOST)) {
                        speedAttribute.m_22118_(SPEED_BOOST);
                    }
                } else {
                    // Landing on any non-ice block clears the remembered ice state, so a jump from
                    // here gets neither modifier instead of the boost.
                    wasOnIceLastTick.remove(player.m_20148_());

                    if (speedAttribute.m_22109_(SPEED_BOOST)) {
                        speedAttribute.m_22120_(SPEED_BOOST_UUID);
                    }

                    if (!speedAttribute.m_22109_(SLOW)) {
                        speedAttribute.m_22118_(SLOW);
                    }
                }
            } else {

                // In the air the set decides: a player who left ice keeps +0.07 until landing,
                // while anyone else loses both modifiers, so airborne players never carry the
                // -0.04.
                if (wasOnIceLastTick.contains(player.m_20148_())) {

                    if (speedAttribute.m_22109_(SLOW)) {
                        speedAttribute.m_22120_(SLOW_UUID);
                    }
                    if (!speedAttribute.m_22109_(SPEED_BOOST)) {
                        speedAttribute.m_22118_(SPEED_BOOST);
                    }
                } else {
                    if (speedAttribute.m_22109_(SPEED_BOOST)) {
                        speedAttribute.m_22120_(SPEED_BOOST_UUID);
                    }
                    if (speedAttribute.m_22109_(SLOW)) {
                        speedAttribute.m_22120_(SLOW_UUID);
                    }
                }
            }
        }
    }

    /**
     * Removes both modifiers for any player, with no m_5776_ check, unlike curioTick.
     */
    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LivingEntity livingEntity = slotContext.entity();
        if (livingEntity instanceof Player player) {
            AttributeInstance speedAttribute = Objects.requireNonNull(player.m_21051_(Attributes.f_22279_));
            if (speedAttribute.m_22109_(SPEED_BOOST)) {
                speedAttribute.m_22120_(SPEED_BOOST_UUID);
            }
            if (speedAttribute.m_22109_(SLOW)) {
                speedAttribute.m_22120_(SLOW_UUID);
            }
        }
    }
}
