/*
 * Checks the Christmas bell through the shared world test setup. Each test starts with a bell
 * placed at (0, 1, 0) by using its item on the UP face of the block set below it, and with the
 * hand emptied. A server-side hit must give CONSUME, play the bell sound at volume 2 and sync
 * clickDirection to the client. It must also keep both sides shaking for exactly 50 ticks. A new
 * hit restarts that count, and a use by the client's player does nothing.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytara.grapesseasonstuff.block.entity.ChristmasBellBlockEntity;
import com.cytara.grapesseasonstuff.item.ModItems;
import com.cytara.grapesseasonstuff.sounds.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChristmasBellTest extends WorldTest {
    private final BlockPos bell = new BlockPos(0, 1, 0);

    @BeforeEach
    void placeBell() {
        // The bell item needs a block under (0, 1, 0) to be used on.
        server.m_46597_(bell.m_7495_(), Blocks.f_50069_.m_49966_());
        hold(player, ModItems.CHRISTMAS_BELL_ITEM.get(), 1);
        use(player, bell.m_7495_(), Direction.UP);
        // This replaces the bell stack with ItemStack.f_41583_, so the tests' uses are not made
        // with the bell item.
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    private ChristmasBellBlockEntity entity(Level level) {
        return (ChristmasBellBlockEntity) level.m_7702_(bell);
    }

    private void ticks(int count) {
        // Each game.tick advances the game once, and the tests read both the server and client
        // block entities afterward.
        for (int i = 0; i < count; i++) game.tick();
    }

    @Test
    void ringsLoudAndSwingsFiftyTicksOnBothSides() {
        assertEquals(InteractionResult.CONSUME, use(player, bell, Direction.NORTH));

        // The newest entry in the server's sound list is the one this hit played.
        Level.PlayedSound sound = server.sounds.get(server.sounds.size() - 1);
        assertEquals(ModSounds.CHRISTMAS_BELL_SOUND.get(), sound.sound());
        assertEquals(2.0F, sound.volume());
        assertEquals(Direction.NORTH, entity(game.clientLevel()).clickDirection);
        ticks(49);
        assertTrue(entity(server).shaking);
        assertTrue(entity(game.clientLevel()).shaking);
        // The bell is still shaking after 49 ticks and stops on tick 50, on both sides.
        ticks(1);
        assertFalse(entity(server).shaking);
        assertFalse(entity(game.clientLevel()).shaking);
    }

    @Test
    void aHitInMidSwingRestartsTheCount() {
        use(player, bell, Direction.NORTH);
        ticks(30);
        use(player, bell, Direction.EAST);
        // After 30 ticks of a swing, the second hit resets ticks to 0, and a full 50-tick count
        // follows.
        assertEquals(0, entity(server).ticks);
        assertEquals(Direction.EAST, entity(game.clientLevel()).clickDirection);
        ticks(49);
        assertTrue(entity(server).shaking);
        assertTrue(entity(game.clientLevel()).shaking);
        ticks(1);
        assertFalse(entity(game.clientLevel()).shaking);
    }

    @Test
    void doesNotRingFromTheClientSide() {
        int sounds = server.sounds.size();
        // A use by game.client().f_91074_ must return PASS, add no server sound and leave the
        // client bell still.
        assertEquals(InteractionResult.PASS, use(game.client().f_91074_, bell, Direction.NORTH));
        assertEquals(sounds, server.sounds.size());
        assertFalse(entity(game.clientLevel()).shaking);
    }
}
