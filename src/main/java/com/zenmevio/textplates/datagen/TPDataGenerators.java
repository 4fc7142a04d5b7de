/*
 * Hooks the data run: when NeoForge posts GatherDataEvent on the mod bus, gatherData takes the
 * generator's pack output and adds a translations provider and an item model provider, each
 * enabled only when the event includes client data.
 */
package com.zenmevio.textplates.datagen;

import com.zenmevio.textplates.datagen.assets.TPItemModelProvider;
import com.zenmevio.textplates.registries.TPTranslations;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Registers the data providers for the data run on the mod event bus.
 */
@EventBusSubscriber(modid = "textplates", bus = EventBusSubscriber.Bus.MOD)
public class TPDataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();

        // Both write client resources (assets/textplates)
        generator.addProvider(event.includeClient(), new TPTranslations(output));
        // The existing-file helper lets the model provider check that textures and parent models
        // it refers to exist.
        generator.addProvider(event.includeClient(), new TPItemModelProvider(output, event.getExistingFileHelper()));
    }
}
