// Stand-in for the host (NeoForge's loader and one game session): loads the mod and pairs a server and a client side.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenmevio.textplates.TextPlates;
import com.zenmevio.textplates.TextPlatesClient;
import com.zenmevio.textplates.datagen.TPDataGenerators;
import com.zenmevio.textplates.networking.TPNetworkEvents;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Registries and buses are static, so the mod is loaded once per JVM; each new Host is a fresh
 * world with a fresh pair of players, the client one being Minecraft.getInstance().player.
 */
public final class Host {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer();
    public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();
    private static boolean loaded;

    public final Level serverLevel = new Level(false);
    public final Level clientLevel = new Level(true);
    public final Player clientPlayer = new Player(clientLevel);
    public ServerPlayer serverPlayer = new ServerPlayer(serverLevel);

    public Host() {
        load();
        serverLevel.client = clientLevel;
        pair(serverPlayer);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = clientPlayer;
        minecraft.screen = null;
        minecraft.hitResult = null;
    }

    /** Constructs the @Mod classes, registers the subscribers, then posts the registration events. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        Objects.requireNonNull(Blocks.AIR); // registers the vanilla blocks
        new TextPlates(MOD_BUS, CONTAINER);
        new TextPlatesClient(MOD_BUS, CONTAINER);
        // Only these two subscriber classes are registered, each on the bus its annotation names,
        // whereas NeoForge finds every @EventBusSubscriber class by scanning the mod.
        for (Class<?> subscriber : List.of(TPNetworkEvents.class, TPDataGenerators.class))
            (subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(subscriber);
        // RegisterEvent is posted only for these six registries, where NeoForge posts it for every
        // registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES))
            MOD_BUS.post(new RegisterEvent(registry));
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        var renderers = MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
        renderers.blockEntityRenderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new BlockEntityRendererProvider.Context())));
        MOD_BUS.post(new RegisterMenuScreensEvent());
    }

    private void pair(ServerPlayer player) {
        serverPlayer = player;
        player.peer = clientPlayer;
        clientPlayer.peer = player;
    }

    /** The same hands on both sides; a null offhand block leaves the offhand empty. */
    public void hold(Item mainHand, Block offhand) {
        for (Player player : List.of(clientPlayer, serverPlayer)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(mainHand));
            // The offhand holds a new, unregistered BlockItem for the block rather than the
            // block's registered item that the game would give.
            player.setItemInHand(InteractionHand.OFF_HAND, offhand == null ? ItemStack.EMPTY : new ItemStack(new BlockItem(offhand, new Item.Properties())));
        }
    }

    public void sneak(boolean sneaking) {
        // Both sides are set directly, where in the game the server learns of sneaking from a
        // client packet.
        clientPlayer.setShiftKeyDown(sneaking);
        serverPlayer.setShiftKeyDown(sneaking);
    }

    /** Right-click in the air: the client's use, then the server's; gives the server's result. */
    public InteractionResult rightClickAir() {
        clientPlayer.getMainHandItem().getItem().use(clientLevel, clientPlayer, InteractionHand.MAIN_HAND);
        return serverPlayer.getMainHandItem().getItem().use(serverLevel, serverPlayer, InteractionHand.MAIN_HAND).result();
    }

    /** Right-click on a block face: the client's useOn, then the server's; gives the server's result. */
    public InteractionResult useOn(BlockPos pos, Direction face, Vec3 hit) {
        BlockHitResult hitResult = new BlockHitResult(hit, face, pos, false);
        clientPlayer.getMainHandItem().getItem().useOn(new UseOnContext(clientPlayer, InteractionHand.MAIN_HAND, hitResult));
        return serverPlayer.getMainHandItem().getItem().useOn(new UseOnContext(serverPlayer, InteractionHand.MAIN_HAND, hitResult));
    }

    /** Gives whether the scroll was cancelled. */
    public boolean scroll(double deltaY) {
        return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(deltaY)).isCanceled();
    }

    public void tick() {
        // Only the client's post-tick event is posted; the game would also post a pre-tick event
        // and tick the server.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Draws the level's overlay stage with the crosshair on the given hit and the camera at 0,0,0. */
    public Map<RenderType, List<MultiBufferSource.Vertex>> renderOverlay(BlockHitResult hit) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.hitResult = hit;
        MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
        buffers.vertices.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, new PoseStack(), new Camera(new Vec3(0, 0, 0))));
        return buffers.vertices;
    }

    /** Draws one block entity with its registered renderer. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> List<MultiBufferSource.Vertex> render(T blockEntity, BlockEntityType<T> type) {
        // The renderer is called with partial tick 0, overlay 0 and a fixed packed light, where
        // the game passes the frame's partial tick and the block's own light.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        ((BlockEntityRenderer<T>) RENDERERS.get(type)).render(blockEntity, 0, new PoseStack(), buffers, 0xF000F0, 0);
        return buffers.vertices.values().stream().flatMap(List::stream).toList();
    }

    /** Saves a player's serializable attachments through their codecs, by attachment id. */
    public static Map<String, Object> savePlayer(Player player) {
        // The saved form is a map of plain objects produced by each codec, where the game writes
        // the player's attachments into NBT.
        Map<String, Object> saved = new HashMap<>();
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES)
            if (type.codec() != null && player.hasData(type)) saved.put(id(type), encode(player, type));
        return saved;
    }

    public static void loadPlayer(Player player, Map<String, Object> saved) {
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES)
            if (type.codec() != null && saved.containsKey(id(type))) decode(player, type, saved.get(id(type)));
    }

    /** The server player dies and respawns: the new one gets a copy of each copyOnDeath attachment. */
    public ServerPlayer respawn() {
        ServerPlayer respawned = new ServerPlayer(serverLevel);
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES)
            if (type.copyOnDeath() && serverPlayer.hasData(type)) decode(respawned, type, encode(serverPlayer, type));
        pair(respawned);
        return respawned;
    }

    private static String id(AttachmentType<?> type) {
        return NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString();
    }

    private static <T> Object encode(Player player, AttachmentType<T> type) {
        return type.codec().encode(player.getData(type));
    }

    private static <T> void decode(Player player, AttachmentType<T> type, Object plain) {
        player.setData(type, type.codec().decode(plain));
    }
}
