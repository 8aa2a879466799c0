/*
 * Round-trips both sockos messages through a FriendlyByteBuf: written with writeToBuffer, read
 * back through the buffer constructor, then compared. No world is needed, so the class does not
 * extend WorldTest.
 */
package com.cytara.grapesseasonstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytara.grapesseasonstuff.network.ClientBoundSyncAllSockos;
import com.cytara.grapesseasonstuff.network.ClientBoundSyncSockosMessage;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class SockosMessagesTest {

    @Test
    void syncSockosMessageComesBackAsSent() {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // A negative x, a y of -64 and a z above a million would catch any packing that drops the
        // sign or the range.
        new ClientBoundSyncSockosMessage(new BlockPos(-30000, -64, 1234567), false).writeToBuffer(buf);
        ClientBoundSyncSockosMessage read = new ClientBoundSyncSockosMessage(buf);
        assertEquals(new BlockPos(-30000, -64, 1234567), read.pos);
        assertFalse(read.hasSockos);
        // No readable bytes left shows the reader took exactly what the writer wrote.
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void syncAllSockosComesBackAsSentAndNullAsEmpty() {
        Set<BlockPos> sent = Set.of(new BlockPos(1, 2, 3), new BlockPos(-4, 300, -6));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        new ClientBoundSyncAllSockos(sent).writeToBuffer(buf);
        assertEquals(sent, new ClientBoundSyncAllSockos(buf).positions);

        FriendlyByteBuf none = new FriendlyByteBuf();
        // The cast selects the Set constructor over the FriendlyByteBuf one; a null set must read
        // back as an empty one.
        new ClientBoundSyncAllSockos((Set<BlockPos>) null).writeToBuffer(none);
        assertTrue(new ClientBoundSyncAllSockos(none).positions.isEmpty());
    }
}
