/*
 * Declares the sockos capability, registers its type, and attaches a fresh SockosCapability to
 * each Level under the key from GrapesSeasonStuff.res("sockos"). get unwraps a capability lookup
 * to a plain reference, which callers null-check before use.
 */
package com.cytara.grapesseasonstuff.capabilities;

import com.cytara.grapesseasonstuff.GrapesSeasonStuff;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class ModCapabilities {

    public static final Capability<SockosCapability> SOCKOS_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    // register
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(SockosCapability.class);
    }

    public static void attachCapabilities(AttachCapabilitiesEvent<Level> event) {
        SockosCapability sockosProvider = new SockosCapability();
        event.addCapability(GrapesSeasonStuff.res("sockos"), sockosProvider);
        // Ties the provider's invalidate to the level's capability invalidation.
        event.addListener(sockosProvider::invalidate);
    }

    @Nullable
    public static <T> T get(ICapabilityProvider provider, Capability<T> cap) {
        // Returns null when the provider does not expose the capability.
        return provider.getCapability(cap).orElse(null);
    }
}
