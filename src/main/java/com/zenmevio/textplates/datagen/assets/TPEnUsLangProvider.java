/*
 * Generates the US English language file for the textplates namespace during data generation. It
 * maps the chat, creative tab and GUI keys, plus the block and item names, to display text.
 */
package com.zenmevio.textplates.datagen.assets;

import com.zenmevio.textplates.registries.TPBlocks;
import com.zenmevio.textplates.registries.TPItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class TPEnUsLangProvider extends LanguageProvider {

    public TPEnUsLangProvider(PackOutput output) {
        // The locale string sets the output file name, so this writes the en_us language file in
        // the textplates assets.
        super(output, "textplates", "en_us");
    }

    @Override
    protected void addTranslations() {
        // Messages
        add("messages.textplates.no_sentence", "Right-click to set text");
        add("messages.textplates.complete", "Text complete!");

        // Creative Tab
        add("itemGroup.textplates.main", "TextPlates");

        // GUI
        add("gui.textplates.sentence_input.title", "Enter Text");
        // Keys here are written as literals. They must match the constants in TPTranslations that
        // code looks them up by, so renaming a constant needs the same change here.
        add("gui.textplates.confirm", "Confirm");
        add("gui.textplates.clear", "Clear");
        add("gui.textplates.instructions", "Type your text below, then click Confirm");

        // Block
        addBlock(TPBlocks.TEXT_PLATE, "Text Plate");

        // Items
        addItem(TPItems.PIXEL, "Pixel");
        addItem(TPItems.CHUNK, "Chunk");
        addItem(TPItems.TINY_PLATE, "Tiny Plate");
        addItem(TPItems.SMALL_PLATE, "Small Plate");
        addItem(TPItems.LARGE_PLATE, "Large Plate");
    }
}
