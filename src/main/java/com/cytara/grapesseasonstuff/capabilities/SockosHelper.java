/*
 * Places a sockos on a door. The clicked position is resolved to one key position and checked
 * against the level's SockosCapability. On the server the visual is then refreshed, a placement
 * sound is played and every client is sent a sync message. The boolean result tells the caller
 * whether the placement applies.
 */
package com.cytara.grapesseasonstuff.capabilities;

import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.network.ClientBoundSyncSockosMessage;
import com.cytara.grapesseasonstuff.network.NetworkHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class SockosHelper {

    public static BlockPos sockosPos(BlockState door, BlockPos pos) {
        // Lower-half positions map to pos.m_7494_(); any other half is used as given, and the
        // result is the key checked in the capability.
        return door.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos;
    }

    public static boolean placeSockosOnDoor(BlockPos pos, Level level) {
        SockosCapability c = ModCapabilities.get(level, ModCapabilities.SOCKOS_CAPABILITY);
        if (c != null) {

            BlockState door = level.m_8055_(pos);
            if (door.m_60734_() instanceof DoorBlock) {

                BlockPos p = sockosPos(door, pos);


                // An existing sockos at the key makes this return false, so a second placement on
                // the same door changes nothing.
                if (!c.hasSockos(p)) {

                    // On the client the call returns true without changing state; the capability
                    // update, sound and sync come only from the server.
                    if (level instanceof ServerLevel) {
                        BlockState state = ModBlocks.SOCKOS.get().m_49966_();

                        c.refreshSockosVisual(p, level);

                        SoundType soundtype = state.getSoundType(level, p, null);
                        // Volume and pitch come from the SOCKOS block's sound type: a volume of
                        // 1.0 stays (1.0 + 1) / 2 = 1.0, and a pitch of 1.0 becomes 0.8.
                        level.m_5594_(null, p, soundtype.m_56777_(),
                                SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);

                        // The message goes to all client players, not only those near the door.
                        NetworkHandler.CHANNEL.sendToAllClientPlayers(new ClientBoundSyncSockosMessage(p, true));
                    }

                    return true;
                }
            }

        }
        return false;
    }
}
