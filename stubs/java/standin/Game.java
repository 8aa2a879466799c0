// Stand-in host: loads the mod the way Forge's loader does (from its META-INF/mods.toml), then
// runs a server level and, as a client, the client's level beside it, with players who use items
// on blocks, break blocks and log in, and a client that ticks and draws frames.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    private static Game loaded;

    public final Dist dist;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<String> declaredMods = new ArrayList<>();
    public final List<Object> mods = new ArrayList<>();
    public ServerLevel server;
    public final List<ServerPlayer> players = new ArrayList<>();
    private final Map<BlockEntity, BlockEntityRenderer<BlockEntity>> blockEntityRenderers = new HashMap<>();

    private Game(Dist dist) { this.dist = dist; }

    /** The game, loading the mod on the first call; a JVM loads it once, as the game does. */
    public static synchronized Game get(Dist dist) throws Exception {
        if (loaded == null) {
            loaded = new Game(dist);
            loaded.load();
        }
        if (loaded.dist != dist) throw new IllegalStateException("Already loaded as " + loaded.dist);
        return loaded;
    }

    public boolean isClient() { return dist == Dist.CLIENT; }

    public Minecraft client() { return Minecraft.m_91087_(); }

    private void load() throws Exception {
        URL toml = Game.class.getResource("/META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml: not a mod");
        String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (String section : text.split("(?m)^(?=\\[\\[)")) {
            Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(section);
            if (section.startsWith("[[mods]]") && m.find()) declaredMods.add(m.group(1));
        }
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Game.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) modClasses.add(type);
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
            }
        }
        if (isClient()) new Minecraft();
        registerOtherMods();
        for (Class<?> modClass : modClasses) {
            String modId = modClass.getAnnotation(Mod.class).value();
            if (!declaredMods.contains(modId)) throw new IllegalStateException("Mod " + modId + " is not declared in mods.toml");
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
            mods.add(modClass.getConstructor().newInstance());
            FMLJavaModLoadingContext.setCurrent(null);
            for (Class<?> subscriber : subscribers) {
                Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // The annotation's modid is ignored, so a subscriber joins a mod only when its
                // package name starts with the mod class's package name, whereas Forge attaches a
                // subscriber to the modid it names.
                if (!subscriber.getPackageName().startsWith(modClass.getPackageName()) || !Arrays.asList(sub.value()).contains(dist)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
            readLanguage(modId);
        }
        // RegisterEvent fires only for the five registries in ForgeRegistries.ALL, while Forge
        // fires one for each of the game's registries, so entries bound for any other registry are
        // never built here.
        ForgeRegistries.ALL.values().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (isClient()) {
            FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
            modBus.post(clientSetup);
            clientSetup.queued.forEach(Runnable::run);
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new ModelEvent.RegisterAdditional());
        }
        newWorld();
    }

    /** Stand-ins for the other mods' entries that this mod names: rainbowchristmas' star and tree stand. */
    private static void registerOtherMods() {
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation("rainbowchristmas", "christmas_tree_stand"), new Block(BlockBehaviour.Properties.m_284310_()));
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("rainbowchristmas", "star_topper"), new Item(new Item.Properties()));
    }

    private static void readLanguage(String modId) throws IOException {
        try (InputStream in = Game.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            Map<?, ?> strings = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            strings.forEach((k, v) -> Language.m_128107_().strings.put((String) k, (String) v));
        }
    }

    /** A fresh server level with one player logged in (and, as a client, the client's level). */
    public void newWorld() {
        server = new ServerLevel();
        players.clear();
        logIn();
    }

    /** A player joins: on a client, the client's level starts from the server's blocks. */
    public ServerPlayer logIn() {
        ServerPlayer player = new ServerPlayer(server);
        server.m_7967_(player);
        players.add(player);
        if (isClient()) {
            ClientLevel level = new ClientLevel();
            server.blocks.forEach((pos, state) -> level.m_7731_(pos, state, 3));
            client().f_91073_ = level;
            client().f_91074_ = new LocalPlayer(level);
            level.m_7967_(client().f_91074_);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public ClientLevel clientLevel() { return client().f_91073_; }

    /** The held item used on a block face: the Forge event, then the block's use, then the item's. */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = player.m_21120_(hand);
        boolean handsFull = !player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() || !player.m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(player.m_6144_() && handsFull)) {
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    /** A player breaks a block: the Forge event, playerWillDestroy, removal, then the drops unless creative. */
    public boolean breakBlock(Player player, BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        state.m_60734_().m_5707_(level, pos, state, player);
        boolean removed = level.m_7471_(pos, false);
        // Any break outside creative gets the block's plain drops, with no harvest check, tool,
        // block entity, stat, exhaustion or experience, all of which the game applies through
        // playerDestroy.
        if (removed && !player.m_7500_()) Block.m_49950_(state, level, pos);
        return removed;
    }

    /** One game tick: each level's block entities and players' curios, then the client tick event. */
    public void tick() {
        server.tickBlockEntities();
        server.m_6907_().forEach(Curios::tick);
        if (isClient()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            clientLevel().tickBlockEntities();
            clientLevel().m_6907_().forEach(Curios::tick);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** One client frame's level stages. */
    public void renderFrame() {
        // Only two of Forge's level stages are posted, each with a fresh pose stack and no camera,
        // projection or partial tick, so listeners for any other stage never run here.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack()));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS, new PoseStack()));
    }

    /** Draws a block entity with the renderer registered for its type. */
    @SuppressWarnings("unchecked")
    public void renderBlockEntity(BlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        // One renderer is made and cached for each block entity rather than for each type, as the
        // game's dispatcher does, and the light passed in is always one fixed value, not the light
        // read at the block entity's position.
        blockEntityRenderers.computeIfAbsent(entity, e -> ((BlockEntityRendererProvider<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(e.m_58903_()))
                .m_173570_(new BlockEntityRendererProvider.Context(client().m_167973_())))
                .m_6922_(entity, partialTick, poseStack, buffer, 0xF000F0, 10 << 16);
    }

    /** Sets both halves of a door, lower half at pos. */
    public static void placeDoor(Level level, BlockPos pos, Direction facing) {
        BlockState door = Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52726_, facing);
        level.m_46597_(pos, door);
        level.m_46597_(pos.m_7494_(), door.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER));
    }
}
