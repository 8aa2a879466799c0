/*
 * Renders the mod's worn items and its bell block entity into an in-memory buffer and checks the
 * vertices that come out. Each wearable is drawn through Curios.render twice: once as is, and once
 * after each model part of the player renderer is shifted by its own amount. How far each vertex
 * moved then tells which part it follows. The bell is drawn at rest, shortly after being used, and
 * after it settles, and the three vertex lists are compared as strings.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mojang.blaze3d.vertex.PoseStack;
import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.item.ModItems;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Curios;

class RenderersTest extends WorldTest {

    /**
     * Requires that everything went into exactly one render type, and that the type's texture
     * exists on the test classpath under /assets/<m_135827_>/<m_135815_>. That type's vertices are
     * copied before m_109911_ is called, so the returned list no longer depends on the buffer and
     * the same buffer can serve the next draw.
     */
    private static List<float[]> draw(MultiBufferSource.BufferSource buffer) {
        assertEquals(1, buffer.vertices.size());
        RenderType type = buffer.vertices.keySet().iterator().next();
        assertNotNull(RenderersTest.class.getResource("/assets/" + type.texture().m_135827_() + "/" + type.texture().m_135815_()), type.texture().toString());
        List<float[]> vertices = List.copyOf(buffer.vertices.get(type));
        buffer.m_109911_();
        return vertices;
    }

    private List<float[]> drawCurios(LivingEntity wearer) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        Curios.render(wearer, new PoseStack(), buffer, 15);
        return draw(buffer);
    }

    /** Each wearable with the wearer's parts it follows: head 1, body 2, right arm 3, left arm 4, right leg 5, left leg 6. */
    private static final Map<RegistryObject<Item>, Set<Integer>> FOLLOWS = Map.ofEntries(
            Map.entry(ModItems.SKATES, Set.of(5, 6)), Map.entry(ModItems.SNOWSHOES, Set.of(5, 6)),
            Map.entry(ModItems.RED_WINTER_HAT, Set.of(1)), Map.entry(ModItems.BLUE_WINTER_HAT, Set.of(1)), Map.entry(ModItems.WHITE_WINTER_HAT, Set.of(1)),
            Map.entry(ModItems.RED_SCARF, Set.of(2)), Map.entry(ModItems.BLUE_SCARF, Set.of(2)), Map.entry(ModItems.WHITE_SCARF, Set.of(2)),
            Map.entry(ModItems.UGLY_SWEATER_BLUE, Set.of(2, 3, 4)), Map.entry(ModItems.UGLY_SWEATER_GREEN, Set.of(2, 3, 4)),
            Map.entry(ModItems.UGLY_SWEATER_RED, Set.of(2, 3, 4)), Map.entry(ModItems.UGLY_SWEATER_WHITE, Set.of(2, 3, 4)));

    @Test
    void eachCurioRendererDrawsItsModelFollowingTheWearersParts() {
        LivingEntity wearer = game.client().f_91074_;
        HumanoidModel<?> model = game.client().m_91290_().playerRenderer.m_7200_();
        // The list order fixes each part's shift: index i moves by i + 1, giving the numbers 1 to
        // 6 used in FOLLOWS.
        List<ModelPart> parts = List.of(model.f_102808_, model.f_102810_, model.f_102811_, model.f_102812_, model.f_102813_, model.f_102814_);
        FOLLOWS.forEach((item, expected) -> {
            // Clearing first leaves only the item under test equipped, so only its renderer draws.
            Curios.equipped(wearer).clear();
            Curios.equipped(wearer).put("slot", new ItemStack(item.get()));
            List<float[]> still = drawCurios(wearer);
            // Each part's f_104200_ gains i + 1 and loses it again after the second draw, so later
            // items and tests see the model unmoved.
            for (int i = 0; i < parts.size(); i++) parts.get(i).f_104200_ += i + 1;
            List<float[]> moved = drawCurios(wearer);
            for (int i = 0; i < parts.size(); i++) parts.get(i).f_104200_ -= i + 1;

            Set<Integer> followed = new TreeSet<>();
            // Vertex v of both draws is paired by index, so both draws must emit vertices in the
            // same order. The change in the first coordinate times 16, rounded, recovers the
            // shift: a scarf vertex that moved 2/16 gives 2, the body. A vertex that did not move
            // adds 0 and fails the comparison, so every vertex must follow some part.
            for (int v = 0; v < still.size(); v++) followed.add(Math.round((moved.get(v)[0] - still.get(v)[0]) * 16));
            assertEquals(new TreeSet<>(expected), followed, item.getId().toString());
        });
    }

    @Test
    void theBellSwingsWhileShakingAndHangsStillAfter() {
        BlockPos bell = new BlockPos(0, 1, 0);
        server.m_46597_(bell, ModBlocks.CHRISTMAS_BELL.get().m_49966_());
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // Renders the client level's block entity at the bell with partial tick 0 into the shared
        // buffer, which each draw(buffer) reads and resets through m_109911_ before the next run.
        Runnable render = () -> game.renderBlockEntity(game.clientLevel().m_7702_(bell), 0.0F, new PoseStack(), buffer);

        render.run();
        // Vertices become strings because a list of float arrays compares the arrays by identity,
        // not by content.
        List<String> still = draw(buffer).stream().map(Arrays::toString).toList();
        use(player, bell, Direction.NORTH);
        // Ten ticks after the use, the bell must still be drawn away from its rest pose.
        for (int i = 0; i < 10; i++) game.tick();
        render.run();
        assertNotEquals(still, draw(buffer).stream().map(Arrays::toString).toList());
        // Forty more ticks, fifty in all, and the drawing must match the resting one exactly.
        for (int i = 0; i < 40; i++) game.tick();
        render.run();
        assertEquals(still, draw(buffer).stream().map(Arrays::toString).toList());
    }
}
