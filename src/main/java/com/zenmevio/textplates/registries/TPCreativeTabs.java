/*
 * Registers the mod's creative tab, with the large plate as its icon and a title taken from a
 * shared translation key.
 */
package com.zenmevio.textplates.registries;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TPCreativeTabs {

	public static final DeferredRegister<CreativeModeTab> TABS =
			DeferredRegister.create (BuiltInRegistries.CREATIVE_MODE_TAB, "textplates");

	/**
	 * The icon and the entries are built in lambdas, so items are looked up only when the tab
	 * needs them, after item registration. The accept order is the order the items appear in the
	 * tab.
	 */
	public static final Supplier<CreativeModeTab> MAIN = TABS.register (
			"main",
			() -> CreativeModeTab.builder ()
					.icon (() -> new ItemStack (TPItems.LARGE_PLATE.get ()))
					.title (Component.translatable (TPTranslations.MAIN_TAB))
					.displayItems ((params, output) -> {
						// Ordering: Pixel, Chunk, Tiny, Small, Large
						output.accept (TPItems.PIXEL.get ());
						output.accept (TPItems.CHUNK.get ());
						output.accept (TPItems.TINY_PLATE.get ());
						output.accept (TPItems.SMALL_PLATE.get ());
						output.accept (TPItems.LARGE_PLATE.get ());
					})
					.build ());
}
