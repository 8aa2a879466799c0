/*
 * Measures the player's movement speed attribute after one game tick on chosen ground, with skates
 * or snowshoes equipped through Curios. step stands the player at x 0 on a block, or in the air,
 * ticks once, and rounds the value to three decimals. The sequences depend on order, because an
 * airborne step is expected to keep the speed of the ground left on the step before. Baseline
 * speed is 0.1 throughout.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytara.grapesseasonstuff.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Curios;

class WearablesTest extends WorldTest {

    private static double speed(Player player) {
        return player.m_21051_(Attributes.f_22279_).m_22135_();
    }

    /** Stands the player at x on the given block, or in the air above it with null. */
    private static void stand(Player player, int x, Block below) {
        Level level = player.m_9236_();
        // With null the block at (x,0,0) is left as it was. The player is placed at the block's
        // centre with y 1.0, just on top of it, and m_6853_ gets whether a block was given.
        if (below != null) level.m_46597_(new BlockPos(x, 0, 0), below.m_49966_());
        player.m_6034_(x + 0.5, 1.0, 0.5);
        player.m_6853_(below != null);
    }

    /** Stands the player on the given block (or jumps, with null) and runs one game tick. */
    private double step(Player player, Block below) {
        stand(player, 0, below);
        game.tick();
        // Rounding to thousandths lets doubles compare exactly: 0.13499999 becomes 135 and then
        // 0.135.
        return Math.round(speed(player) * 1000) / 1000.0;
    }

    @Test
    void skatesAreFastOnIceAndSlowElsewhere() {
        assertTrue(Curios.equip(player, "feet", new ItemStack(ModItems.SKATES.get())));
        // Skates give 0.17 on either fast block and keep 0.17 in the air after one. They give 0.06
        // on stone, but 0.1 in the air after stone, not 0.06. Without skates, the fast block gives
        // plain 0.1.
        assertEquals(0.17, step(player, Blocks.f_50126_));
        assertEquals(0.17, step(player, Blocks.f_50568_));
        assertEquals(0.17, step(player, null));
        assertEquals(0.06, step(player, Blocks.f_50069_));
        assertEquals(0.1, step(player, null));
        assertEquals(0.06, step(player, Blocks.f_50069_));
        Curios.unequip(player, "feet");
        assertEquals(0.1, step(player, Blocks.f_50126_));
    }

    /** The other wearer stays on the fast block while the player jumps off stone. */
    private void jumpBesideAnother(Player other, Item item, Block fast, double onStone) {
        Curios.equip(player, "feet", new ItemStack(item));
        Curios.equip(other, "feet", new ItemStack(item));
        // The other wearer stays on its fast block at x 2 through every tick. The player's two
        // airborne steps must still give 0.1, so each wearer's remembered ground is kept
        // separately.
        stand(other, 2, fast);
        assertEquals(onStone, step(player, Blocks.f_50069_));
        assertEquals(0.1, step(player, null));
        assertEquals(0.1, step(player, null));
        Curios.unequip(player, "feet");
        Curios.unequip(other, "feet");
    }

    @Test
    void eachWearerJumpsWithTheGroundTheyLeft() {
        Player other = game.logIn();
        jumpBesideAnother(other, ModItems.SKATES.get(), Blocks.f_50126_, 0.06);
        // Snowshoes on stone give plain 0.1, with no slowdown.
        jumpBesideAnother(other, ModItems.SNOWSHOES.get(), Blocks.f_50127_, 0.1);
    }

    @Test
    void airBelowALedgeIsNeitherIceNorSnow() {
        Curios.equip(player, "feet", new ItemStack(ModItems.SKATES.get()));
        // Standing with m_6853_ set on Blocks.f_50016_ counts as ordinary ground: 0.06 with skates
        // and 0.1 with snowshoes.
        assertEquals(0.06, step(player, Blocks.f_50016_));
        Curios.unequip(player, "feet");
        Curios.equip(player, "feet", new ItemStack(ModItems.SNOWSHOES.get()));
        assertEquals(0.1, step(player, Blocks.f_50016_));
    }

    @Test
    void skatesChangeNothingOnTheClientSide() {
        Player local = game.client().f_91074_;
        Curios.equip(local, "feet", new ItemStack(ModItems.SKATES.get()));
        // The client's own player keeps 0.1 on both grounds, so the skate effect applies only on
        // the server.
        assertEquals(0.1, step(local, Blocks.f_50126_));
        assertEquals(0.1, step(local, Blocks.f_50069_));
    }

    @Test
    void snowshoesAreFastOnSnowAndWalkOnPowderSnow() {
        assertFalse(Curios.canWalkOnPowderedSnow(player));
        Curios.equip(player, "feet", new ItemStack(ModItems.SNOWSHOES.get()));
        assertTrue(Curios.canWalkOnPowderedSnow(player));
        // Snowshoes give 0.135, 35% over 0.1, on Blocks.f_50127_ and on Blocks.f_152499_, and keep
        // it in the air after. After stone they stay at 0.1.
        assertEquals(0.135, step(player, Blocks.f_50127_));
        assertEquals(0.135, step(player, null));
        assertEquals(0.1, step(player, Blocks.f_50069_));
        assertEquals(0.1, step(player, null));
        assertEquals(0.135, step(player, Blocks.f_152499_));
        Curios.unequip(player, "feet");
        assertEquals(0.1, step(player, Blocks.f_50127_));
    }

    @Test
    void snowshoesCountASnowLayerAtTheFeet() {
        Curios.equip(player, "feet", new ItemStack(ModItems.SNOWSHOES.get()));
        // Blocks.f_50125_ at (0,1,0) fills the player's own cell, so even on stone the speed is
        // 0.135.
        server.m_46597_(new BlockPos(0, 1, 0), Blocks.f_50125_.m_49966_());
        assertEquals(0.135, step(player, Blocks.f_50069_));
    }
}
