// Stand-in for Forge's CapabilityProvider: gathers an object's capabilities through
// AttachCapabilitiesEvent when it is created.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    private final List<Runnable> invalidationListeners = new ArrayList<>();

    protected final void gatherCapabilities(Class<B> baseClass) {
        @SuppressWarnings("unchecked")
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        providers.addAll(event.getCapabilities().values());
        invalidationListeners.addAll(event.getListeners());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : providers) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /**
     * This only runs the listeners, and getCapability still asks the providers afterwards, unlike
     * Forge, which answers empty once capabilities are invalidated.
     */
    public void invalidateCaps() { invalidationListeners.forEach(Runnable::run); }
}
