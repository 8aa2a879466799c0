package com.cytara.grapesseasonstuff.network;

import com.cytara.grapesseasonstuff.capabilities.ModCapabilities;
import com.cytara.grapesseasonstuff.capabilities.SockosCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public class ClientReceivers {

    public static void handleSyncSockosPacket(ClientBoundSyncSockosMessage message) {

        // Does nothing when there is no client level or no capability.
        Level pLevel = Minecraft.m_91087_().f_91073_;
        if (pLevel != null) {
            SockosCapability pCap = ModCapabilities.get(pLevel, ModCapabilities.SOCKOS_CAPABILITY);

            if (pCap != null) {

                if (message.hasSockos) {
                    pCap.refreshSockosVisual(message.pos, pLevel);
                } else {
                    // A false flag removes the position; true only refreshes its visual.
                    pCap.removeSockos(message.pos, pLevel, false);
                }
            }
        }
    }

    public static void handleSyncAlSockosPacket(ClientBoundSyncAllSockos message) {

        Level pLevel = Minecraft.m_91087_().f_91073_;
        if (pLevel != null) {
            SockosCapability pCap = ModCapabilities.get(pLevel, ModCapabilities.SOCKOS_CAPABILITY);

            if (pCap != null) {

                // Only adds positions; entries the client already holds that are missing from the
                // set are kept.
                message.pos.forEach(pCap::addSockos);

            }
        }
    }
}
