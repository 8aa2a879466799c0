/*
 * Checks the Christmas tree block through the shared world test setup. A tree is planted at (0, 1,
 * 0) by using its item on the block set below. Glow lights, and a star item from the
 * "rainbowchristmas" registry, are then used on it from the north. The tests show the light level
 * going 1 when bare, 10 with lights or with a star alone, and 15 with both. Lights are accepted
 * only while the tree is bare and has no star. Sneaking uses take off the star first and then the
 * lights. Every way the tree leaves drops its star, its lights and the tree item once each.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytara.grapesseasonstuff.block.ChristmasTreeBlock;
import com.cytara.grapesseasonstuff.block.ChristmasTreeVariant;
import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.item.ModItems;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ChristmasTreeTest extends WorldTest {
    /**
     * Looked up once when the class loads, so the "rainbowchristmas" star must already be
     * registered.
     */
    private static final Item STAR = ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbowchristmas", "star_topper"));
    private final BlockPos tree = new BlockPos(0, 1, 0);

    /**
     * Returns whatever state ends up at the tree position, so a failed placement shows as a state
     * other than the tree block.
     */
    private BlockState plantOn(Block ground) {
        server.m_46597_(tree.m_7495_(), ground.m_49966_());
        hold(player, ModItems.CHRISTMAS_TREE_EMPTY_ITEM.get(), 1);
        use(player, tree.m_7495_(), Direction.UP);
        return server.m_8055_(tree);
    }

    private int light() {
        BlockState state = server.m_8055_(tree);
        // The light level is read from the block's getLightEmission for the current server state.
        return state.m_60734_().getLightEmission(state, server, tree);
    }

    /** A bare tree on grass, then red lights, then the star. */
    private void decorate() {
        // The lights go on before the star, because a starred tree takes no lights.
        plantOn(Blocks.f_50440_);
        hold(player, ModItems.RED_GLOW_LIGHTS.get(), 1);
        use(player, tree, Direction.NORTH);
        hold(player, STAR, 1);
        use(player, tree, Direction.NORTH);
        // Tests that use decorate start with an empty hand.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void takesLightsWhileBareThenTheStar() {
        assertTrue(plantOn(Blocks.f_50440_).m_60713_(ModBlocks.CHRISTMAS_TREE_EMPTY.get()));
        assertEquals(1, light());

        ItemStack lights = hold(player, ModItems.RED_GLOW_LIGHTS.get(), 2);
        assertEquals(InteractionResult.CONSUME, use(player, tree, Direction.NORTH));
        assertEquals(ChristmasTreeVariant.RED, server.m_8055_(tree).m_61143_(ChristmasTreeBlock.VARIANT));
        assertEquals(1, lights.m_41613_());
        assertEquals(10, light());
        // A second use of red lights on an already lit tree passes, and the stack keeps its last
        // item.
        assertEquals(InteractionResult.PASS, use(player, tree, Direction.NORTH));
        assertEquals(ChristmasTreeVariant.RED, game.clientLevel().m_8055_(tree).m_61143_(ChristmasTreeBlock.VARIANT));

        player.m_150110_().f_35937_ = true;
        ItemStack star = hold(player, STAR, 1);
        use(player, tree, Direction.NORTH);
        assertTrue(server.m_8055_(tree).m_61143_(ChristmasTreeBlock.HAS_STAR));
        // With the flag set on the m_150110_ object, the star stack still holds its one item after
        // the use.
        assertEquals(1, star.m_41613_());
        assertEquals(15, light());
    }

    @Test
    void aStarredTreeTakesNoLights() {
        plantOn(Blocks.f_50440_);
        hold(player, STAR, 1);
        use(player, tree, Direction.NORTH);
        // A star on a bare tree gives 10, the same as lights alone.
        assertEquals(10, light());
        hold(player, ModItems.BLUE_GLOW_LIGHTS.get(), 1);
        assertEquals(InteractionResult.PASS, use(player, tree, Direction.NORTH));
        assertEquals(ChristmasTreeVariant.EMPTY, server.m_8055_(tree).m_61143_(ChristmasTreeBlock.VARIANT));
    }

    @Test
    void sneakingTakesTheStarIntoTheInventoryThenDropsTheLights() {
        decorate();
        player.m_20260_(true);
        // The first sneaking use takes only the star, into slot 0 of the f_35974_ list, and leaves
        // the lights on.
        use(player, tree, Direction.NORTH);
        assertFalse(server.m_8055_(tree).m_61143_(ChristmasTreeBlock.HAS_STAR));
        assertEquals(STAR, player.m_150109_().f_35974_.get(0).m_41720_());
        assertEquals(ChristmasTreeVariant.RED, server.m_8055_(tree).m_61143_(ChristmasTreeBlock.VARIANT));

        // The star went to the held slot; a sneaking use needs empty hands to reach the tree.
        player.m_150109_().f_35977_ = 1;
        use(player, tree, Direction.NORTH);
        assertEquals(ChristmasTreeVariant.EMPTY, server.m_8055_(tree).m_61143_(ChristmasTreeBlock.VARIANT));
        assertEquals(1, drops(server, ModItems.RED_GLOW_LIGHTS.get()));
        // Once the tree is bare and has no star, a further sneaking use passes.
        assertEquals(InteractionResult.PASS, use(player, tree, Direction.NORTH));
    }

    @Test
    void aFullInventoryDropsTheStar() {
        decorate();
        // Collections.fill puts one shared ItemStack instance into every slot of the list.
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(ModItems.SKATES.get(), 1));
        player.m_20260_(true);
        BlockState state = server.m_8055_(tree);
        // The block's m_6227_ is called directly, with a hit at the tree's centre on the north
        // face.
        state.m_60734_().m_6227_(state, server, tree, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(tree), Direction.NORTH, tree, false));
        assertFalse(server.m_8055_(tree).m_61143_(ChristmasTreeBlock.HAS_STAR));
        assertEquals(1, drops(server, STAR));
    }

    @Test
    void aTreeWhoseSupportGoesDropsStarLightsAndItself() {
        decorate();
        server.m_46597_(tree.m_7495_(), Blocks.f_50016_.m_49966_());
        // Replacing the support with f_50016_ also turns the tree position into f_50016_.
        assertTrue(server.m_8055_(tree).m_60713_(Blocks.f_50016_));
        assertEquals(1, drops(server, STAR));
        assertEquals(1, drops(server, ModItems.RED_GLOW_LIGHTS.get()));
        assertEquals(1, drops(server, ModItems.CHRISTMAS_TREE_EMPTY_ITEM.get()));
    }

    @Test
    void aTreeBrokenByAPlayerDropsStarLightsAndItself() {
        decorate();
        assertTrue(game.breakBlock(player, tree));
        assertEquals(1, drops(server, STAR));
        assertEquals(1, drops(server, ModItems.RED_GLOW_LIGHTS.get()));
        assertEquals(1, drops(server, ModItems.CHRISTMAS_TREE_EMPTY_ITEM.get()));
    }

    @Test
    void growsOnlyOnItsGroundsAndTheTreeStand() {
        assertTrue(plantOn(Blocks.f_50069_).m_60713_(Blocks.f_50016_));
        // On f_50069_ the tree does not stay: its position holds f_50016_, and exactly one tree
        // item drops.
        assertEquals(1, drops(server, ModItems.CHRISTMAS_TREE_EMPTY_ITEM.get()));
        for (Block ground : new Block[] {Blocks.f_50493_, Blocks.f_50599_, Blocks.f_152544_, Blocks.f_50195_,
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation("rainbowchristmas", "christmas_tree_stand"))}) {
            // Clearing the position first is needed because the previous pass left a tree there.
            // The ground's toString is the assertion message, so a failure names the ground.
            server.m_46597_(tree, Blocks.f_50016_.m_49966_());
            assertTrue(plantOn(ground).m_60713_(ModBlocks.CHRISTMAS_TREE_EMPTY.get()), ground.toString());
        }
    }
}
