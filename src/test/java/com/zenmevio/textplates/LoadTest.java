/*
 * Checks what Host.load leaves behind: plate items mapped to their sizes, the plate block and
 * block entity type, the creative tab, both attachments, payload handlers registered by direction,
 * the block entity renderer, the client config and its configuration screen. Separate checks cover
 * the tab's title, icon and item order, and which paths rl accepts.
 */
package com.zenmevio.textplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.content.items.SubPlateItem;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.networking.clientbound.SyncSentencePayload;
import com.zenmevio.textplates.networking.serverbound.SetPaintFacePayload;
import com.zenmevio.textplates.networking.serverbound.SetSentencePayload;
import com.zenmevio.textplates.registries.TPBlockEntityTypes;
import com.zenmevio.textplates.registries.TPItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;

/** What loading the mod registers, the creative tab, the config screen. */
class LoadTest {

    @Test
    void loadingFillsTheRegistriesPayloadsRendererAndConfig() {
        Host.load();
        // The two lists pair up by index: item name i must report size i.
        List<String> items = List.of("pixel", "chunk", "tiny_plate", "small_plate", "large_plate");
        List<PlateSize> sizes = List.of(PlateSize.PIXEL, PlateSize.CHUNK, PlateSize.TINY, PlateSize.SMALL, PlateSize.LARGE);
        for (int i = 0; i < items.size(); i++)
            assertEquals(sizes.get(i), ((SubPlateItem) BuiltInRegistries.ITEM.get(TextPlates.rl(items.get(i)))).getSize());
        assertInstanceOf(TextPlateBlock.class, BuiltInRegistries.BLOCK.get(TextPlates.rl("text_plate")));
        // assertSame requires the registry to hold the very type object the holder returns.
        assertSame(TPBlockEntityTypes.TEXT_PLATE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(TextPlates.rl("text_plate")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(TextPlates.rl("main")));
        assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(TextPlates.rl("sentence")));
        assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(TextPlates.rl("selected_paint_face")));

        // The sentence and paint-face payloads are handled on the server, the sentence sync on the
        // client.
        assertTrue(RegisterPayloadHandlersEvent.TO_SERVER.containsKey(SetSentencePayload.TYPE));
        assertTrue(RegisterPayloadHandlersEvent.TO_SERVER.containsKey(SetPaintFacePayload.TYPE));
        assertTrue(RegisterPayloadHandlersEvent.TO_CLIENT.containsKey(SyncSentencePayload.TYPE));
        // A renderer must be registered for the plate block entity type, since the block itself
        // renders nothing.
        assertNotNull(Host.RENDERERS.get(TPBlockEntityTypes.TEXT_PLATE.get()));

        // The client config spec is the CLIENT config of the mod's container.
        assertSame(TextPlatesClientConfig.SPEC, Host.CONTAINER.getConfig(ModConfig.Type.CLIENT));
        // The screen factory is a custom extension of the container; the screen is built with a
        // null parent.
        IConfigScreenFactory factory = Host.CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(Host.CONTAINER, null));
    }

    @Test
    void creativeTabShowsTheTitleIconAndItemsInOrder() {
        Host.load();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(TextPlates.rl("main"));
        assertEquals("TextPlates", tab.getDisplayName().getString());
        // The icon is the large plate, and the display items follow the same pixel, chunk, tiny,
        // small, large order as the registrations above.
        assertSame(TPItems.LARGE_PLATE.get(), tab.getIconItem().getItem());
        List<Item> expected = List.of(TPItems.PIXEL.get(), TPItems.CHUNK.get(), TPItems.TINY_PLATE.get(), TPItems.SMALL_PLATE.get(), TPItems.LARGE_PLATE.get());
        assertEquals(expected, tab.getDisplayItems());
    }

    @Test
    void rlThrowsOnABadPath() {
        // rl puts the textplates namespace before the path; a path with an uppercase letter or a
        // space is rejected with IllegalArgumentException.
        assertEquals("textplates:char/65", TextPlates.rl("char/65").toString());
        assertThrows(IllegalArgumentException.class, () -> TextPlates.rl("Char 65"));
    }
}
