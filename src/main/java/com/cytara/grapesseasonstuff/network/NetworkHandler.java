/*
 * Creates the mod's network channel and registers both sync messages as server-to-client types,
 * each with its buffer-reading constructor as the decoder.
 */
package com.cytara.grapesseasonstuff.network;

import net.mehvahdjukaar.moonlight.api.platform.network.ChannelHandler;
import net.mehvahdjukaar.moonlight.api.platform.network.NetworkDir;

public class NetworkHandler {
    public static final ChannelHandler CHANNEL = ChannelHandler.createChannel("grapesseasonstuff", () -> 1);

    /**
     * Call during setup, before either message is sent; both types are registered for the
     * PLAY_TO_CLIENT direction only.
     */
    public static void init() {
        CHANNEL.register(NetworkDir.PLAY_TO_CLIENT, ClientBoundSyncAllSockos.class, ClientBoundSyncAllSockos::new);    
        CHANNEL.register(NetworkDir.PLAY_TO_CLIENT, ClientBoundSyncSockosMessage.class, ClientBoundSyncSockosMessage::new);    
    }
}
