/*
 * Plays out the sockos item on a door in a test world. The cases cover hanging one, syncing it to
 * the client, moving it when the door opens, sending all sockos to a player who logs in, and
 * forgetting it when the door goes. Each test starts with a north-facing door placed at lower, and
 * the sockos is expected at upper. Server and client state are both read through ModCapabilities
 * on the matching level, and drawnDepths renders a frame to see where the client draws each
 * sockos.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.capabilities.ModCapabilities;
import com.cytara.grapesseasonstuff.capabilities.SockosCapability;
import com.cytara.grapesseasonstuff.item.ModItems;

import java.util.List;

import org.joml.Vector3f;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class SockosTest extends WorldTest {
    private final BlockPos lower = new BlockPos(0, 1, 0);
    private final BlockPos upper = lower.m_7494_();

    @BeforeEach
    void placeDoor() {
        // JUnit runs WorldTest's newWorld before this, so the door goes into the fresh world.
        Game.placeDoor(server, lower, Direction.NORTH);
    }

    private static SockosCapability sockos(Level level) {
        // Used on both the server level and the client level, so the two sides' records can be
        // compared.
        return ModCapabilities.get(level, ModCapabilities.SOCKOS_CAPABILITY);
    }

    /** The z of the middle of each sockos drawn this frame, in block units from the door's north face. */
    private List<Float> drawnDepths() {
        BlockRenderDispatcher blocks = game.client().m_91289_();
        // Clearing first leaves only this frame's draws in the list.
        blocks.drawn.clear();
        game.renderFrame();
        // Every draw must be the sockos default state. 1/32 is half of 1/16, so the point sits
        // midway through a one-pixel-deep model, and the z values are sorted so the northern one
        // comes first.
        return blocks.drawn.stream().peek(d -> assertEquals(ModBlocks.SOCKOS.get().m_49966_(), d.state()))
                .map(d -> d.pose().transformPosition(new Vector3f(0.5F, 0.5F, 1 / 32F)).z()).sorted().toList();
    }

    @Test
    void hangsOnADoorOnceWithOneOnEachFaceOfThePanel() {
        ItemStack stack = hold(player, ModItems.SOCKOS_ITEM.get(), 3);
        // On the server the use returns CONSUME, and the sound that was played last is at upper.
        assertEquals(InteractionResult.CONSUME, use(player, lower, Direction.NORTH));
        assertTrue(sockos(server).hasSockos(upper));
        assertEquals(upper, server.sounds.get(server.sounds.size() - 1).pos());
        // Three held, one hung, so two remain.
        assertEquals(2, stack.m_41613_());
        // The client already has the entry, with the direction the door faced, right after the
        // server use.
        assertEquals(Direction.NORTH, sockos(game.clientLevel()).getSockosBlocks().get(upper).getDirection());

        // A shut door facing north has its 3-pixel panel against the south face, from 13/16 to 1.
        List<Float> depths = drawnDepths();
        // Two draws, one on each face of the panel: the northern one just in front of 13/16,
        // between 12/16 and 13/16, and the southern one just past 1, between 1 and 17/16.
        assertEquals(2, depths.size());
        assertTrue(depths.get(0) > 12 / 16F && depths.get(0) < 13 / 16F, depths.toString());
        assertTrue(depths.get(1) > 1 && depths.get(1) < 17 / 16F, depths.toString());

        // A second use at upper consumes nothing and adds no entry, so one door holds only one
        // sockos.
        use(player, upper, Direction.NORTH);
        assertEquals(2, stack.m_41613_());
        assertEquals(1, sockos(server).getSockosBlocks().size());
    }

    @Test
    void openingTheDoorMovesItsSockosOnTheNextClientTick() {
        hold(player, ModItems.SOCKOS_ITEM.get(), 1);
        use(player, lower, Direction.NORTH);
        // The first use hangs the only sockos; the second, with the hand now empty, must open the
        // door, as the client state checked next shows.
        use(player, lower, Direction.NORTH);
        assertTrue(game.clientLevel().m_8055_(upper).m_61143_(net.minecraft.world.level.block.DoorBlock.f_52727_));
        assertEquals(Direction.NORTH, sockos(game.clientLevel()).getSockosBlocks().get(upper).getDirection());
        // The client entry keeps NORTH until a client tick, which turns it to EAST, and both faces
        // are still drawn.
        game.tick();
        assertEquals(Direction.EAST, sockos(game.clientLevel()).getSockosBlocks().get(upper).getDirection());
        assertEquals(2, drawnDepths().size());
    }

    @Test
    void aPlayerWhoLogsInReceivesEverySockos() {
        // A second door faces east at (5,1,0), and its sockos is recorded at (5,2,0).
        Game.placeDoor(server, new BlockPos(5, 1, 0), Direction.EAST);
        hold(player, ModItems.SOCKOS_ITEM.get(), 2);
        use(player, lower, Direction.NORTH);
        use(player, new BlockPos(5, 2, 0), Direction.EAST);

        // logIn brings in a new player, and the client level then holds what was sent to that
        // player.
        game.logIn();
        SockosCapability received = sockos(game.clientLevel());
        assertEquals(sockos(server).getSockosBlocks().keySet(), received.getSockosBlocks().keySet());
        // Received entries have no dimensions and nothing is drawn until a client tick. After it,
        // the second door's entry faces EAST and 4 draws appear: two doors times two faces.
        assertNull(received.getSockosBlocks().get(upper).getDimensions());
        assertEquals(0, drawnDepths().size());
        game.tick();
        assertEquals(Direction.EAST, received.getSockosBlocks().get(new BlockPos(5, 2, 0)).getDirection());
        assertEquals(4, drawnDepths().size());
    }

    @Test
    void breakingTheDoorDropsItsSockosAndTheClientForgetsIt() {
        hold(player, ModItems.SOCKOS_ITEM.get(), 1);
        use(player, lower, Direction.NORTH);
        // Breaking the lower half must clear the record at upper on both sides and drop exactly
        // one sockos item.
        assertTrue(game.breakBlock(player, lower));
        assertFalse(sockos(server).hasSockos(upper));
        assertEquals(1, drops(server, ModItems.SOCKOS_ITEM.get()));
        assertFalse(sockos(game.clientLevel()).hasSockos(upper));
    }

    @Test
    void aDoorGoneWithoutBreakingIsForgottenOnTheNextClientTick() {
        hold(player, ModItems.SOCKOS_ITEM.get(), 1);
        use(player, lower, Direction.NORTH);
        // Replacing upper directly gives no break, so only the next client tick removes the
        // client's record.
        server.m_46597_(upper, Blocks.f_50016_.m_49966_());
        game.tick();
        assertFalse(sockos(game.clientLevel()).hasSockos(upper));
    }

    @Test
    void onTheClientTheUseSucceedsAndWaitsForTheServer() {
        Player local = game.client().f_91074_;
        ItemStack stack = hold(local, ModItems.SOCKOS_ITEM.get(), 2);
        // On the client the use returns SUCCESS and shrinks the stack from 2 to 1, yet neither
        // level records a sockos from it.
        assertEquals(InteractionResult.SUCCESS, use(local, lower, Direction.NORTH));
        assertEquals(1, stack.m_41613_());
        assertFalse(sockos(game.clientLevel()).hasSockos(upper));
        assertFalse(sockos(server).hasSockos(upper));
    }

    @Test
    void creativeUsesNoneAndOtherBlocksGetALooseSockos() {
        // With m_150110_().f_35937_ set, hanging one leaves the count at 1.
        player.m_150110_().f_35937_ = true;
        ItemStack stack = hold(player, ModItems.SOCKOS_ITEM.get(), 1);
        use(player, lower, Direction.NORTH);
        assertEquals(1, stack.m_41613_());

        player.m_150110_().f_35937_ = false;
        BlockPos stone = new BlockPos(3, 0, 0);
        server.m_46597_(stone, Blocks.f_50069_.m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // On a block that is not a door, using the top face places a SOCKOS block at
        // stone.m_7494_() and uses up the last item.
        assertEquals(InteractionResult.CONSUME, use(player, stone, Direction.UP));
        assertTrue(server.m_8055_(stone.m_7494_()).m_60713_(ModBlocks.SOCKOS.get()));
        assertEquals(0, stack.m_41613_());
    }
}
