// Stand-in for Forge's ModelEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelEvent extends Event {
    /**
     * Unlike Forge's, this event gives no way to register a model.
     */
    public static class RegisterAdditional extends ModelEvent {
    }
}
