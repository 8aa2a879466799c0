/*
 * Sends a whole set of block positions to the client in one message, written as an int count
 * followed by each position. The reading constructor decodes them in that same order, and handle
 * passes the result to ClientReceivers.handleSyncAllSockosPacket.
 */
package com.cytara.grapesseasonstuff.network;

import java.util.HashSet;
import java.util.Set;

import net.mehvahdjukaar.moonlight.api.platform.network.ChannelHandler;
import net.mehvahdjukaar.moonlight.api.platform.network.Message;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class ClientBoundSyncAllSockos implements Message {
    public final Set<BlockPos> positions;

    /**
     * Decoding constructor used by the channel; it always builds a new HashSet, so a received
     * message never has null positions.
     */
    public ClientBoundSyncAllSockos(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.positions = new HashSet<>();
        for (int i = 0; i < size; i++) {
            this.positions.add(buf.m_130135_());
        }
    }

    public ClientBoundSyncAllSockos(Set<BlockPos> positions) {
        this.positions = positions;
    }

    @Override
    public void writeToBuffer(FriendlyByteBuf friendlyByteBuf) {
        // A null set is written as a count of zero, which the reading constructor turns into an
        // empty set.
        if (this.positions == null) {
            friendlyByteBuf.writeInt(0);
        } else {
            friendlyByteBuf.writeInt(this.positions.size());
            for (BlockPos p : this.positions) {
                friendlyByteBuf.m_130064_(p);
            }
        }
    }

    @Override
    public void handle(ChannelHandler.Context context) {
        ClientReceivers.handleSyncAllSockosPacket(this);
    }
}
