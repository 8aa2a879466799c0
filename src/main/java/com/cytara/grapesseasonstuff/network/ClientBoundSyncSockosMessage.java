/*
 * Syncs one block position and a flag to the client, encoded as position then boolean. handle
 * passes it to ClientReceivers.handleSyncSockosPacket, which refreshes or removes the entry at
 * that position.
 */
package com.cytara.grapesseasonstuff.network;

import net.mehvahdjukaar.moonlight.api.platform.network.ChannelHandler;
import net.mehvahdjukaar.moonlight.api.platform.network.Message;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

public class ClientBoundSyncSockosMessage implements Message {
    public final BlockPos pos;
    public final boolean hasSockos;

    /**
     * Reads fields in exactly the order writeToBuffer writes them; changing one side alone would
     * misread the boolean.
     */
    public ClientBoundSyncSockosMessage(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.hasSockos = buf.readBoolean();
    }

    public ClientBoundSyncSockosMessage(BlockPos pos, boolean hasSockos) {
        this.pos = pos;
        this.hasSockos = hasSockos;
    }

    @Override
    public void writeToBuffer(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130064_(this.pos);
        friendlyByteBuf.writeBoolean(this.hasSockos);
    }

    @Override
    public void handle(ChannelHandler.Context context) {
        ClientReceivers.handleSyncSockosPacket(this);
    }
}
