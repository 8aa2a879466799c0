/*
 * Declares the mod's sound events through a deferred register in the grapesseasonstuff namespace.
 * register must be given the mod event bus so the entries are created when the registry fires.
 */
package com.cytara.grapesseasonstuff.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "grapesseasonstuff");

    /**
     * Only a holder until registration has run; calling get() on it earlier fails.
     */
    public static final RegistryObject<SoundEvent> CHRISTMAS_BELL_SOUND = registerSound("christmas_bell_sound");

    private static RegistryObject<SoundEvent> registerSound(String name) {
        // The id is built from the mod namespace and the given name, so CHRISTMAS_BELL_SOUND
        // becomes grapesseasonstuff:christmas_bell_sound.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("grapesseasonstuff", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
