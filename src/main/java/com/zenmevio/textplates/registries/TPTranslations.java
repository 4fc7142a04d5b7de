/*
 * Defines the translation key strings that code uses. As a language provider, it also writes the
 * US English text for those keys, plus the block and item names, into the textplates language
 * file. addTranslations pairs each constant with its English text, and the creative tab title
 * reads MAIN_TAB from here.
 */
package com.zenmevio.textplates.registries;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Centralized translation keys and English (US) translations.
 */
public final class TPTranslations extends LanguageProvider {

	// ========== Translation Keys ==========

	// Chat Messages
	public static final String NO_SENTENCE = "messages.textplates.no_sentence";
	public static final String COMPLETE = "messages.textplates.complete";

	// Creative Tab
	public static final String MAIN_TAB = "itemGroup.textplates.main";

	// GUI - Sentence Input
	public static final String SENTENCE_INPUT_TITLE = "gui.textplates.sentence_input.title";
	public static final String CONFIRM = "gui.textplates.confirm";
	public static final String CLEAR = "gui.textplates.clear";
	public static final String INSTRUCTIONS = "gui.textplates.instructions";

	public TPTranslations (PackOutput output) {
		// This provider targets the same namespace and locale as TPEnUsLangProvider, and both
		// write the same keys with the same text.
		super (output, "textplates", "en_us");
	}

	@Override
	protected void addTranslations () {
		// Chat Messages
		add (NO_SENTENCE, "Right-click to set text");
		add (COMPLETE, "Text complete!");

		// Creative Tab
		add (MAIN_TAB, "TextPlates");

		// GUI - Sentence Input
		add (SENTENCE_INPUT_TITLE, "Enter Text");
		add (CONFIRM, "Confirm");
		add (CLEAR, "Clear");
		add (INSTRUCTIONS, "Type your text below, then click Confirm");

		// Blocks
		addBlock (TPBlocks.TEXT_PLATE, "Text Plate");

		// Items - SubPlates
		addItem (TPItems.PIXEL, "Pixel");
		addItem (TPItems.CHUNK, "Chunk");
		addItem (TPItems.TINY_PLATE, "Tiny Plate");
		addItem (TPItems.SMALL_PLATE, "Small Plate");
		addItem (TPItems.LARGE_PLATE, "Large Plate");
	}
}
