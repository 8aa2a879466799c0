// Stand-in for Minecraft's Block: its state definition and default state, drops read from the
// mod's loot tables, and the Forge light and sound hooks.
package net.minecraft.world.level.block;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.m_61101_();
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    protected final void m_49959_(BlockState state) { this.defaultBlockState = state; }

    public final BlockState m_49966_() { return defaultBlockState; }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /**
     * Empty, while Minecraft's default spawns break particles and sends a game event.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) { }

    /**
     * Always 0, while Forge's default reads the state's own light level.
     */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return 0; }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return f_60439_.soundType(); }

    /** Spawns the stack as an item entity at the block's centre, on the server side only. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        // Spawns at the exact centre with no random offset, no motion and no doTileDrops check,
        // unlike Minecraft.
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    /** Drops what the block's loot table (data/NS/loot_tables/blocks/PATH.json) names; a block with none drops nothing. */
    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (key == null) return;
        String file = "/data/" + key.m_135827_() + "/loot_tables/blocks/" + key.m_135815_() + ".json";
        try (InputStream in = Block.class.getResourceAsStream(file)) {
            if (in == null) return;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()));
                    if (item == null) throw new IllegalStateException("Loot table " + file + " names an unknown item");
                    // Each entry drops one item, and rolls, conditions and functions are ignored,
                    // unlike Minecraft's loot tables.
                    m_49840_(level, pos, new ItemStack(item));
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? super.toString() : key.toString();
    }
}
