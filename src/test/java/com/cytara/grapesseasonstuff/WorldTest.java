/*
 * Base for the world tests. Before each test it gets the client-side Game, builds a new world, and
 * exposes the server level and its first player. Subclasses' own @BeforeEach methods run after
 * this one. Helpers put a stack in the main hand, use the held item on a block face, and count
 * dropped items.
 */
package com.cytara.grapesseasonstuff;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeEach;

import standin.Game;

/**
 * The mod loaded once through the stand-in host as a client, and a fresh world for each test.
 */
abstract class WorldTest {
    protected Game game;
    protected ServerLevel server;
    protected ServerPlayer player;

    @BeforeEach
    void newWorld() throws Exception {
        game = Game.get(Dist.CLIENT);
        game.newWorld();
        server = game.server;
        // This is the server-side player; tests that need the client's player take
        // game.client().f_91074_ instead.
        player = game.players.get(0);
    }

    protected static ItemStack hold(Player player, Item item, int count) {
        // Returns the very stack placed in the hand, so callers can watch its count change as it
        // is used.
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    protected InteractionResult use(Player player, BlockPos pos, Direction face) {
        return game.useItemOn(player, InteractionHand.MAIN_HAND, pos, face);
    }

    /**
     * Sums the stack counts of every item entity of that exact item in the level, so one entity
     * holding 2 counts as 2. Drops from earlier in the same test count too.
     */
    protected static long drops(Level level, Item item) {
        return level.entities.stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item)
                .mapToLong(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }
}
