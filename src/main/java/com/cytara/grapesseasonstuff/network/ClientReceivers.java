/*
 * Applies the two sync messages to the client's current level through its SockosCapability, and
 * silently drops a message when there is no level or no capability.
 */
package com.cytara.grapesseasonstuff.network;

import com.cytara.grapesseasonstuff.capabilities.ModCapabilities;
import com.cytara.grapesseasonstuff.capabilities.SockosCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public class ClientReceivers {

    public static void handleSyncSockosPacket(ClientBoundSyncSockosMessage message) {

        // The level is read fresh on each message; if it is null the message is ignored, not
        // queued.
        Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            SockosCapability capability = ModCapabilities.get(level, ModCapabilities.SOCKOS_CAPABILITY);

            if (capability != null) {

                // A true flag refreshes the visual at pos; false removes the entry, passing false
                // as the third argument.
                if (message.hasSockos) {
                    capability.refreshSockosVisual(message.pos, level);
                } else {
                    capability.removeSockos(message.pos, level, false);
                }
            }
        }
    }

    public static void handleSyncAllSockosPacket(ClientBoundSyncAllSockos message) {

        Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            SockosCapability capability = ModCapabilities.get(level, ModCapabilities.SOCKOS_CAPABILITY);

            if (capability != null) {

                // Positions are only added, nothing is cleared first, so entries already held but
                // missing from the message remain.
                message.positions.forEach(capability::addSockos);

            }
        }
    }
}
