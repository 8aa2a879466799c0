/*
 * Implements a decoratable tree block whose state holds a light variant and a star flag, both
 * changed by using items on it and removed again by sneaking. A static map filled by
 * initializeVariantMapping links each glow-lights item to a variant and is read both ways: item to
 * variant when decorating, and variant to item when handing decorations back. The interaction
 * handler, the break hook and the two survival hooks share the same drop rule: a star_topper stack
 * when HAS_STAR is set, and the mapped lights item when the variant is not EMPTY. Light level is
 * computed from the two properties, and canSurvive decides from the block below whether the tree
 * stays.
 */
package com.cytara.grapesseasonstuff.block;

import com.cytara.grapesseasonstuff.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChristmasTreeBlock extends Block {

    public static final EnumProperty<ChristmasTreeVariant> VARIANT = EnumProperty.m_61587_("variant", ChristmasTreeVariant.class);
    public static final BooleanProperty HAS_STAR = BooleanProperty.m_61465_("has_star");

    /**
     * Filled only by initializeVariantMapping; until that runs it is empty, so no held item adds
     * lights and getItemForVariant returns null, which means removed or broken lights give back no
     * item.
     */
    private static final Map<Item, ChristmasTreeVariant> ITEM_TO_VARIANT = new HashMap<>();

    // Initializes the variant mapping for light-emitting items
    public static void initializeVariantMapping() {
        // Each .get() resolves a RegistryObject, so this must run after the items are registered;
        // seventeen items map to seventeen distinct variants and EMPTY gets none. Calling it again
        // just overwrites the same keys with the same values.
        ITEM_TO_VARIANT.put(ModItems.PRISMATIC_GLOW_LIGHTS.get(), ChristmasTreeVariant.PRISMATIC);
        ITEM_TO_VARIANT.put(ModItems.BLACK_GLOW_LIGHTS.get(), ChristmasTreeVariant.BLACK);
        ITEM_TO_VARIANT.put(ModItems.BLUE_GLOW_LIGHTS.get(), ChristmasTreeVariant.BLUE);
        ITEM_TO_VARIANT.put(ModItems.BROWN_GLOW_LIGHTS.get(), ChristmasTreeVariant.BROWN);
        ITEM_TO_VARIANT.put(ModItems.CYAN_GLOW_LIGHTS.get(), ChristmasTreeVariant.CYAN);
        ITEM_TO_VARIANT.put(ModItems.GRAY_GLOW_LIGHTS.get(), ChristmasTreeVariant.GRAY);
        ITEM_TO_VARIANT.put(ModItems.GREEN_GLOW_LIGHTS.get(), ChristmasTreeVariant.GREEN);
        ITEM_TO_VARIANT.put(ModItems.LIGHT_BLUE_GLOW_LIGHTS.get(), ChristmasTreeVariant.LIGHT_BLUE);
        ITEM_TO_VARIANT.put(ModItems.LIGHT_GRAY_GLOW_LIGHTS.get(), ChristmasTreeVariant.LIGHT_GRAY);
        ITEM_TO_VARIANT.put(ModItems.LIME_GLOW_LIGHTS.get(), ChristmasTreeVariant.LIME);
        ITEM_TO_VARIANT.put(ModItems.MAGENTA_GLOW_LIGHTS.get(), ChristmasTreeVariant.MAGENTA);
        ITEM_TO_VARIANT.put(ModItems.ORANGE_GLOW_LIGHTS.get(), ChristmasTreeVariant.ORANGE);
        ITEM_TO_VARIANT.put(ModItems.PINK_GLOW_LIGHTS.get(), ChristmasTreeVariant.PINK);
        ITEM_TO_VARIANT.put(ModItems.PURPLE_GLOW_LIGHTS.get(), ChristmasTreeVariant.PURPLE);
        ITEM_TO_VARIANT.put(ModItems.RED_GLOW_LIGHTS.get(), ChristmasTreeVariant.RED);
        ITEM_TO_VARIANT.put(ModItems.WHITE_GLOW_LIGHTS.get(), ChristmasTreeVariant.WHITE);
        ITEM_TO_VARIANT.put(ModItems.YELLOW_GLOW_LIGHTS.get(), ChristmasTreeVariant.YELLOW);
    }

    // Defines the block's collision and outline shape
    private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 14, 15);

    private final BlockSetType blockSetType;

    public ChristmasTreeBlock(BlockBehaviour.Properties properties, BlockSetType blockSetType) {
        super(properties);

        this.blockSetType = blockSetType;
        // New trees start bare, with an EMPTY variant and no star, which getLightEmission maps to
        // level 1.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(VARIANT, ChristmasTreeVariant.EMPTY).m_61124_(HAS_STAR, false));
    }

    // Sets the outline shape of the block
    @NotNull
    @Override
    public VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    // Adds block state properties to the builder
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here, because the constructor's default state and every
        // branch that sets VARIANT or HAS_STAR depend on the state definition containing them.
        builder.m_61104_(VARIANT, HAS_STAR);
    }

    // Dynamically adjusts light emission based on block state
    @Override
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        ChristmasTreeVariant variant = state.m_61143_(VARIANT);
        boolean hasStar = state.m_61143_(HAS_STAR);
        boolean variantNotEmpty = variant != ChristmasTreeVariant.EMPTY;

        // Worked cases: lights plus a star give 15, neither gives 1, and exactly one of them (RED
        // with no star, or EMPTY with a star) falls through to 10.
        if (variantNotEmpty && hasStar)
            return 15;
        if (!variantNotEmpty && !hasStar)
            return 1;

        return 10;
    }

    // Handles player interaction with the block
    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState state, @NotNull Level world, @NotNull BlockPos pos, Player player,
                                 @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {

        ItemStack heldItem = player.m_21120_(hand);
        ChristmasTreeVariant currentVariant = state.m_61143_(VARIANT);
        boolean hasStar = state.m_61143_(HAS_STAR);

        // Remove star or decorations when sneaking
        if (player.m_6144_()) {
            // Sneaking strips one layer per use: the star first, and the lights only once no star
            // is left, so a fully decorated tree needs two sneaking uses; with neither present the
            // call passes.
            if (hasStar) {
                BlockState newState = state.m_61124_(HAS_STAR, false);
                world.m_7731_(pos, newState, 3);

                // requireNonNull throws a NullPointerException if the star_topper lookup yields
                // null, instead of building a stack from null.
                ItemStack starStack = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbowchristmas", "star_topper"))), 1);
                // Only when m_36356_ returns false is the star spawned as an item entity at the
                // block's horizontal centre, one block up, given the vector (0, 0.1, 0).
                if (!player.m_36356_(starStack)) {
                    ItemEntity entity = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, starStack);
                    entity.m_20334_(0, 0.1, 0);
                    world.m_7967_(entity);
                }

                world.m_5594_(null, pos, SoundEvents.f_144049_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.m_19078_(world.f_46443_);
            } else if (currentVariant != ChristmasTreeVariant.EMPTY) {
                BlockState newState = state.m_61124_(VARIANT, ChristmasTreeVariant.EMPTY);
                world.m_7731_(pos, newState, 3);

                // Unlike the star, the lights item is not offered to the player first; it is
                // spawned at the same spot, and nothing is spawned when the map has no item for
                // the variant.
                Item dropItem = getItemForVariant(currentVariant);
                if (dropItem != null) {
                    ItemEntity entity = new ItemEntity(world, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, new ItemStack(dropItem, 1));
                    entity.m_20334_(0, 0.1, 0);
                    world.m_7967_(entity);
                }

                world.m_5594_(null, pos, SoundEvents.f_144049_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.m_19078_(world.f_46443_);
            }
            return InteractionResult.PASS;
        }

        // Add star if player holds one
        if (!hasStar && heldItem.m_41720_() == Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbowchristmas", "star_topper")))) {
            // Reached only when not sneaking, no star is present and the held item is star_topper;
            // this works on any variant, including EMPTY. Because of the && short-circuit, the
            // registry lookup is skipped when a star is already on.
            BlockState newState = state.m_61124_(HAS_STAR, true);
            world.m_7731_(pos, newState, 3);

            if (!player.m_7500_())
                heldItem.m_41774_(1);

            world.m_5594_(null, pos, SoundEvents.f_144049_, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.m_19078_(world.f_46443_);
        }

        // Add variant if empty and holding valid light item
        if (currentVariant == ChristmasTreeVariant.EMPTY && !hasStar) {
            // Lights go only on a bare tree with no star, so a star must be removed before lights
            // can be added, and lights must be removed before they can be swapped. A held item
            // missing from the map gives null. Example: RED_GLOW_LIGHTS used on an EMPTY, starless
            // tree sets VARIANT to RED.
            ChristmasTreeVariant newVariant = ITEM_TO_VARIANT.get(heldItem.m_41720_());
            if (newVariant != null && newVariant != ChristmasTreeVariant.EMPTY) {
                BlockState newState = state.m_61124_(VARIANT, newVariant);
                world.m_7731_(pos, newState, 3);

                if (!player.m_7500_())
                    heldItem.m_41774_(1);

                world.m_5594_(null, pos, SoundEvents.f_144049_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.m_19078_(world.f_46443_);
            }
        }

        // Reached when a star is held over a starred tree, when lights are held over a decorated
        // or starred tree, or when the held item matches neither case.
        return InteractionResult.PASS;
    }

    /**
     * Before super runs, hands the state's decorations to m_49840_ as separate stacks, and only
     * when world.f_46443_ is false: the star_topper first, then the variant's lights item when the
     * map has one.
     */
    @Override
    public void m_5707_(Level world, @NotNull BlockPos pos, BlockState state, @NotNull Player player) {
        ChristmasTreeVariant variant = state.m_61143_(VARIANT);
        boolean hasStar = state.m_61143_(HAS_STAR);

        if (!world.f_46443_ && hasStar) {
            m_49840_(world, pos, new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbowchristmas", "star_topper")))));
        }

        if (!world.f_46443_ && variant != ChristmasTreeVariant.EMPTY) {
            Item dropItem = getItemForVariant(variant);
            if (dropItem != null)
                m_49840_(world, pos, new ItemStack(dropItem));
        }

        super.m_5707_(world, pos, state, player);
    }

    // Gets the item associated with a light variant
    @Nullable
    private Item getItemForVariant(ChristmasTreeVariant variant) {
        // Reverse lookup by a linear scan over the map. Each variant appears once in
        // initializeVariantMapping, so a match is unique, and EMPTY or an unmapped variant returns
        // null.
        for (Map.Entry<Item, ChristmasTreeVariant> entry : ITEM_TO_VARIANT.entrySet()) {
            if (entry.getValue() == variant)
                return entry.getKey();
        }
        return null;
    }

    // Checks if the block can survive in current location based on block below
    private boolean canSurvive(Level world, BlockPos pos) {
        // Only the block directly below is checked. Five fixed Blocks entries accept the tree;
        // otherwise the below block's registry id must equal one of four listed ids, one of which
        // is a christmas_tree_stand.
        BlockPos below = pos.m_7495_();
        BlockState belowState = world.m_8055_(below);
        if (belowState.m_60713_(Blocks.f_50440_) ||
                belowState.m_60713_(Blocks.f_50493_) ||
                belowState.m_60713_(Blocks.f_50599_) ||
                belowState.m_60713_(Blocks.f_152544_) ||
                belowState.m_60713_(Blocks.f_50195_)) {
            return true;
        }
        ResourceLocation blockRegistryName = BuiltInRegistries.f_256975_.m_7981_(belowState.m_60734_());
        return blockRegistryName.equals(new ResourceLocation("immersive_weathering", "permafrost")) ||
                blockRegistryName.equals(new ResourceLocation("immersive_weathering", "grassy_permafrost")) ||
                blockRegistryName.equals(new ResourceLocation("rainbowchristmas", "christmas_tree_stand"))
                || blockRegistryName.equals(new ResourceLocation("supplementaries", "planter"));
    }

    // Handles block survival check on state changes
    @Override
    public void m_6807_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);
        ChristmasTreeVariant variant = state.m_61143_(VARIANT);
        boolean hasStar = state.m_61143_(HAS_STAR);
        // Runs after super, so a tree placed on an unsupported block goes through the same drop
        // sequence as a broken one as soon as it is placed.
        if (!canSurvive(world, pos)) {
            if (!world.f_46443_ && hasStar) {
                m_49840_(world, pos, new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbowchristmas", "star_topper")))));
            }
            if (!world.f_46443_ && variant != ChristmasTreeVariant.EMPTY) {
                Item dropItem = getItemForVariant(variant);
                if (dropItem != null) {
                    m_49840_(world, pos, new ItemStack(dropItem));
                }
            }
            // Called whenever canSurvive is false, without the f_46443_ guard that the decoration
            // drops have.
            world.m_46961_(pos, true);
        }
    }

    // Handles block survival check on neighbor changes
    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Block fromBlock, @NotNull BlockPos fromPos, boolean isMoving) {
        // Same sequence as m_6807_. Which neighbour fromPos names is ignored: only the block below
        // decides, so any neighbour change re-checks support.
        super.m_6861_(state, world, pos, fromBlock, fromPos, isMoving);
        ChristmasTreeVariant variant = state.m_61143_(VARIANT);
        boolean hasStar = state.m_61143_(HAS_STAR);
        if (!canSurvive(world, pos)) {
            if (!world.f_46443_ && hasStar) {
                m_49840_(world, pos, new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("rainbowchristmas", "star_topper")))));
            }
            if (!world.f_46443_ && variant != ChristmasTreeVariant.EMPTY) {
                Item dropItem = getItemForVariant(variant);
                if (dropItem != null) {
                    m_49840_(world, pos, new ItemStack(dropItem));
                }
            }
            world.m_46961_(pos, true);
        }
    }
}
