/*
 * Sets up the mod's common side. The constructor attaches a payload-registration listener and
 * hands each of the six deferred registers to the mod event bus so their entries are created
 * during loading. rl builds identifiers in the mod's namespace, the same MODID the client entry
 * point shares.
 */
package com.zenmevio.textplates;

import com.mojang.logging.LogUtils;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPBlockEntityTypes;
import com.zenmevio.textplates.registries.TPBlocks;
import com.zenmevio.textplates.registries.TPCreativeTabs;
import com.zenmevio.textplates.registries.TPItems;
import com.zenmevio.textplates.registries.TPMenuTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;

@Mod(TextPlates.MODID)
public final class TextPlates {
    public static final String MODID = "textplates";
    public static final String MODNAME = "TextPlates";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once at mod construction with the mod bus; the registers must be attached here, before
     * registry events fire, or their entries are never created.
     */
    public TextPlates(IEventBus modEventBus, ModContainer modContainer) {
        // Register network payloads
        modEventBus.addListener(this::registerPayloads);

        // Register deferred registries
        TPItems.ITEMS.register(modEventBus);
        TPBlocks.BLOCKS.register(modEventBus);
        TPCreativeTabs.TABS.register(modEventBus);
        TPBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modEventBus);
        TPMenuTypes.MENU_TYPES.register(modEventBus);
        TPAttachmentTypes.ATTACHMENT_TYPES.register(modEventBus);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar(MODID);
    }

    /**
     * Example: rl("plate") yields textplates:plate; a path breaking ResourceLocation's character
     * rules makes construction throw.
     */
    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
