package com.zenmevio.textplates;

import com.zenmevio.textplates.client.renderer.TextPlateGridOverlayRenderer;
import com.zenmevio.textplates.client.renderer.blockentity.TextPlateBlockEntityRenderer;
import com.zenmevio.textplates.client.screens.SentenceInputScreen;
import com.zenmevio.textplates.content.items.SubPlateItem;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.networking.serverbound.SetPaintFacePayload;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPBlockEntityTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Only constructed on the physical client, so client-only classes referenced here are never loaded
 * on a dedicated server.
 */
@Mod(value = TextPlates.MODID, dist = Dist.CLIENT)
public final class TextPlatesClient {

    // Face selection chosen on the client; sent to the server whenever it changes
    private static int clientSelectedFaceIndex = -1;

    /**
     * Get the client-side selected face index.
     */
    public static int getClientSelectedFaceIndex() {
        return clientSelectedFaceIndex;
    }

    public TextPlatesClient(IEventBus modEventBus, ModContainer container) {
        // Register mod event listeners
        modEventBus.addListener(this::registerMenuScreens);
        modEventBus.addListener(this::registerRenderers);

        // Register NeoForge event listeners
        NeoForge.EVENT_BUS.addListener(TextPlateGridOverlayRenderer::onRenderLevelStage);
        NeoForge.EVENT_BUS.addListener(TextPlatesClient::onClientTick);
        NeoForge.EVENT_BUS.addListener(TextPlatesClient::onMouseScroll);

        // Register configuration
        container.registerConfig(ModConfig.Type.CLIENT, TextPlatesClientConfig.SPEC);
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    private void registerMenuScreens(RegisterMenuScreensEvent event) {
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(TPBlockEntityTypes.TEXT_PLATE.get(), TextPlateBlockEntityRenderer::new);
    }

    /**
     * Opens the sentence input screen.
     */
    public static void openSentenceScreen() {
        Minecraft.getInstance().setScreen(new SentenceInputScreen());
    }

    /**
     * Change the selected face when scrolling while sneaking and holding SubPlateItem.
     */
    private static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Open screens are skipped so scrolling inside GUIs behaves normally.
        if (player == null || mc.screen != null) return;

        // Must be sneaking
        if (!player.isShiftKeyDown()) return;

        // Must be holding SubPlateItem in main hand
        ItemStack mainHand = player.getMainHandItem();
        if (!(mainHand.getItem() instanceof SubPlateItem)) return;

        double scrollDelta = event.getScrollDeltaY();
        // A zero delta (e.g. horizontal-only scroll) changes nothing and sends no packet.
        if (scrollDelta != 0) {
            if (scrollDelta > 0) {
                // Scroll up - next face
                clientSelectedFaceIndex = TPAttachmentTypes.cycleNextFace(clientSelectedFaceIndex);
            } else {
                // Scroll down - previous face
                clientSelectedFaceIndex = TPAttachmentTypes.cyclePrevFace(clientSelectedFaceIndex);
            }
            // One packet per scroll step keeps the server's face in step with the client copy.
            PacketDistributor.sendToServer(new SetPaintFacePayload(clientSelectedFaceIndex));
            // Cancelling stops vanilla from also scrolling the hotbar slot while sneaking with the
            // plate.
            event.setCanceled(true);
        }
    }

    /**
     * Show sentence progress in action bar when holding SubPlateItem.
     * - Orange: completed characters
     * - White: current character
     * - Gray: remaining characters
     */
    private static void onClientTick(ClientTickEvent.Post event) {
        // Rebuilt every client tick. The action bar fades on its own, so re-sending each tick
        // keeps it visible while the item is held.
        if (!TextPlatesClientConfig.SHOW_ACTION_BAR_PROGRESS.get()) return;

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) return;

        // Only show when holding SubPlateItem in main hand
        ItemStack mainHand = player.getMainHandItem();
        if (!(mainHand.getItem() instanceof SubPlateItem)) {
            return;
        }

        // Build display message with colored parts
        TextPlateSentence sentence = player.getData(TPAttachmentTypes.SENTENCE);
        MutableComponent message = Component.empty();

        if (!sentence.isEmpty()) {
            // Orange for completed, white for current, gray for remaining
            String completed = sentence.getCompletedPart();
            if (!completed.isEmpty()) {
                message.append(Component.literal(completed).setStyle(Style.EMPTY.withColor(0xFFAA00)));
            }

            String current = sentence.getCurrentCharString();
            if (!current.isEmpty()) {
                message.append(Component.literal(current).setStyle(Style.EMPTY.withColor(0xFFFFFF).withBold(true)));
            }

            String remaining = sentence.getRemainingPart();
            if (!remaining.isEmpty()) {
                message.append(Component.literal(remaining).setStyle(Style.EMPTY.withColor(0xAAAAAA)));
            }
        }

        // Add offhand block name and face name to action bar
        ItemStack offhand = player.getOffhandItem();
        if (offhand.getItem() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            String blockName = block.getName().getString();
            // Uses the client copy, so the label changes on the same tick as the scroll without
            // waiting for the server.
            String faceName = TPAttachmentTypes.getFaceDisplayName(clientSelectedFaceIndex);

            // Add separator if we have sentence data
            if (!sentence.isEmpty()) {
                message.append(Component.literal(" - ").setStyle(Style.EMPTY.withColor(0x555555)));
            }

            // Block name in green
            message.append(Component.literal(blockName).setStyle(Style.EMPTY.withColor(0x55FF55)));

            // Separator
            message.append(Component.literal(" - ").setStyle(Style.EMPTY.withColor(0x555555)));

            // Face name in cyan
            message.append(Component.literal(faceName).setStyle(Style.EMPTY.withColor(0x55FFFF)));
        }

        // Only display if message has parts or sentence has data
        if (!message.getSiblings().isEmpty() || !sentence.isEmpty()) {
            // With true, the message goes to the action bar rather than chat.
            player.displayClientMessage(message, true);
        }
    }
}
