package com.cytara.grapesseasonstuff.capabilities;

import com.mojang.datafixers.util.Pair;
import com.cytara.grapesseasonstuff.item.ModItems;
import com.cytara.grapesseasonstuff.network.ClientBoundSyncSockosMessage;
import com.cytara.grapesseasonstuff.network.NetworkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Per-level store of the sockos hung on doors, keyed by the door's upper half, and the provider
 * that attaches it to a level.
 */
public class SockosCapability implements ICapabilityProvider {

    // A door panel is 3 pixels thick and lies against the side opposite the face it is named by.
    private static final float PANEL_THICKNESS = 3.0F / 16.0F;

    private final LazyOptional<SockosCapability> holder = LazyOptional.of(() -> this);
    private final Map<BlockPos, SokosData> sockos = new HashMap<>();

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return ModCapabilities.SOCKOS_CAPABILITY.orEmpty(cap, this.holder);
    }

    public void invalidate() {
        this.holder.invalidate();
    }

    public boolean hasSockos(BlockPos pos) {
        return this.sockos.containsKey(pos);
    }

    /**
     * Holds a synced position with no visual; the next refresh works it out from the door.
     */
    public void addSockos(BlockPos pos) {
        this.sockos.putIfAbsent(pos, new SokosData(null, null));
    }

    public Map<BlockPos, SokosData> getSockosBlocks() {
        return this.sockos;
    }

    /**
     * Works out the visual from the door's state now. The panel faces its FACING when shut and
     * turns toward the hinge side when open. One sockos sits on the inner face of the panel, the
     * other on its outer face. A position whose door is gone is forgotten.
     */
    public void refreshSockosVisual(BlockPos pos, Level level) {
        BlockState door = level.m_8055_(pos);
        if (!(door.m_60734_() instanceof DoorBlock)) {
            this.sockos.remove(pos);
            return;
        }

        Direction facing = door.m_61143_(DoorBlock.f_52726_);
        Direction panel = !door.m_61143_(DoorBlock.f_52727_) ? facing
                : door.m_61143_(DoorBlock.f_52728_) == DoorHingeSide.RIGHT ? facing.m_122428_() : facing.m_122427_();
        this.sockos.put(pos, new SokosData(panel, Pair.of(1.0F, PANEL_THICKNESS)));
    }

    public void refreshClientBlocksVisuals(Level level) {
        for (BlockPos pos : new ArrayList<>(this.sockos.keySet())) {
            refreshSockosVisual(pos, level);
        }
    }

    /**
     * With dropAndSync on the server side, the sockos drops as an item and clients are told to
     * forget it. Otherwise the entry is only forgotten.
     */
    public void removeSockos(BlockPos pos, Level level, boolean dropAndSync) {
        if (this.sockos.remove(pos) != null && dropAndSync && !level.f_46443_) {
            Block.m_49840_(level, pos, new ItemStack(ModItems.SOCKOS_ITEM.get()));
            NetworkHandler.CHANNEL.sendToAllClientPlayers(new ClientBoundSyncSockosMessage(pos, false));
        }
    }

    /**
     * The panel's direction and two offsets: getFirst for the sockos on the outer face, getSecond
     * for the one on the inner face. Both are null until a refresh fills them.
     */
    public static class SokosData {
        @Nullable
        private final Direction direction;
        @Nullable
        private final Pair<Float, Float> dimensions;

        public SokosData(@Nullable Direction direction, @Nullable Pair<Float, Float> dimensions) {
            this.direction = direction;
            this.dimensions = dimensions;
        }

        @Nullable
        public Direction getDirection() {
            return this.direction;
        }

        @Nullable
        public Pair<Float, Float> getDimensions() {
            return this.dimensions;
        }
    }
}
