// Stand-in for Moonlight's ChannelHandler: a message sent to the client is written to bytes, read
// back by its registered decoder and handled on the client (the stand-in has one client).
package net.mehvahdjukaar.moonlight.api.platform.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class ChannelHandler {
    private final String name;
    private final int version;
    private final Map<Class<?>, Function<FriendlyByteBuf, ? extends Message>> decoders = new HashMap<>();

    private ChannelHandler(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public static ChannelHandler createChannel(String name, IntSupplier version) { return new ChannelHandler(name, version.getAsInt()); }

    /**
     * The direction argument is ignored in this stub; a type registered twice throws here.
     */
    public <M extends Message> void register(NetworkDir direction, Class<M> type, Function<FriendlyByteBuf, M> decoder) {
        if (decoders.putIfAbsent(type, decoder) != null) throw new IllegalStateException("Message " + type + " registered twice on " + name);
    }

    public interface Context {
    }

    private void deliver(Message message) {
        Function<FriendlyByteBuf, ? extends Message> decoder = decoders.get(message.getClass());
        if (decoder == null) throw new IllegalStateException("Message " + message.getClass() + " is not registered on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        message.writeToBuffer(buf);
        Message read = decoder.apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(message.getClass() + " left " + buf.readableBytes() + " bytes unread");
        if (Minecraft.m_91087_() == null) return;
        read.handle(new Context() { });
    }

    public void sendToAllClientPlayers(Message message) { deliver(message); }

    /**
     * The player argument is ignored in this stub: the message goes to the one local client, where
     * Moonlight sends it over the network to that player alone.
     */
    public void sendToClientPlayer(ServerPlayer player, Message message) { deliver(message); }
}
