/*
 * Mod entry point: the constructor attaches the deferred registers to the mod event bus, sets up
 * capabilities and networking, and hooks the setup listeners. Game-bus handlers on the instance
 * then keep the sockos-on-door feature in step: a right click with the sockos item places one
 * through SockosHelper, a login sends the player the positions stored in their level's capability,
 * and breaking a door removes the stored entry. The sockos state lives in a capability attached to
 * levels by ModCapabilities.attachCapabilities, so each handler fetches it and does nothing when
 * it is absent.
 */
package com.cytara.grapesseasonstuff;

import com.cytara.grapesseasonstuff.block.ChristmasTreeBlock;
import com.cytara.grapesseasonstuff.block.ModBlocks;
import com.cytara.grapesseasonstuff.block.entity.ModBlockEntities;
import com.cytara.grapesseasonstuff.capabilities.ModCapabilities;
import com.cytara.grapesseasonstuff.capabilities.SockosCapability;
import com.cytara.grapesseasonstuff.capabilities.SockosHelper;
import com.cytara.grapesseasonstuff.item.ModItems;
import com.cytara.grapesseasonstuff.network.ClientBoundSyncAllSockos;
import com.cytara.grapesseasonstuff.network.NetworkHandler;
import com.cytara.grapesseasonstuff.sounds.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(GrapesSeasonStuff.MODID)
public class GrapesSeasonStuff {

    public static final String MODID = "grapesseasonstuff";

    public GrapesSeasonStuff() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // These calls belong in the constructor, while the mod bus still accepts registration
        // listeners; ModCreativeTabs.register, for example, attaches its DeferredRegister this
        // way.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);

        modEventBus.addListener(ModCapabilities::register);
        // Runs during construction, long before any login, so CHANNEL is ready when
        // onPlayerLoggedIn sends on it.
        NetworkHandler.init();

        modEventBus.addListener(ClientSetup::init);
        modEventBus.addListener(ClientSetup::onRegisterRenderers);
        modEventBus.addListener(this::onCommonSetup);
        // Unlike the listeners above, this one goes on the game bus, and the generic filter limits
        // it to capability attachment for Level.
        MinecraftForge.EVENT_BUS.addGenericListener(Level.class, ModCapabilities::attachCapabilities);
        // Registering the instance enrolls its @SubscribeEvent methods on the game bus;
        // onCommonSetup carries no annotation and is reached only through the mod-bus listener
        // added above.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Builds an id in this mod's namespace, e.g. res("sockos") gives grapesseasonstuff:sockos.
     */
    public static ResourceLocation res(String path) {
        return new ResourceLocation(MODID, path);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // Called in common setup, after the registration events, so any registry objects the
        // mapping uses can already be resolved.
        ChristmasTreeBlock.initializeVariantMapping();
    }

    /**
     * A sockos used on either half of a door is hung on it, on both sides; the use ends there.
     */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The item check runs first, so placement is tried only with a sockos in hand; when
        // placeSockosOnDoor returns false the event is left untouched and the click goes on to its
        // normal use.
        if (event.getItemStack().m_41720_() == ModItems.SOCKOS_ITEM.get() && SockosHelper.placeSockosOnDoor(event.getPos(), event.getLevel())) {
            if (!event.getEntity().m_7500_())
                event.getItemStack().m_41774_(1);
            // f_46443_ is true on the client (see the bell ticker), so m_19078_ is given a
            // different flag on each side and can report a different result for each.
            event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
            // Cancelling keeps the same click from also being handled as an ordinary door use.
            event.setCanceled(true);
        }
    }

    /**
     * A joining player is sent every sockos already hung in their level.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        SockosCapability c = ModCapabilities.get(event.getEntity().m_9236_(), ModCapabilities.SOCKOS_CAPABILITY);
        // Only the keys of the sockos map, the positions, go into the packet; a missing capability
        // or a non-server player means nothing is sent.
        if (c != null && event.getEntity() instanceof ServerPlayer player) {
            NetworkHandler.CHANNEL.sendToClientPlayer(player, new ClientBoundSyncAllSockos(c.getSockosBlocks().keySet()));
        }
    }

    /**
     * Breaking a door that holds a sockos drops it and tells the clients.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // getLevel may return an accessor that is not a Level; such accessors and any non-door
        // block are ignored.
        if (event.getLevel() instanceof Level level && event.getState().m_60734_() instanceof DoorBlock) {
            // The lookup uses the position from sockosPos, given the door's state and position,
            // rather than the broken position itself.
            BlockPos p = SockosHelper.sockosPos(event.getState(), event.getPos());
            SockosCapability c = ModCapabilities.get(level, ModCapabilities.SOCKOS_CAPABILITY);
            // hasSockos is checked first, so removeSockos runs only for a position that has a
            // stored entry.
            if (c != null && c.hasSockos(p)) {
                c.removeSockos(p, level, true);
            }
        }
    }
}
