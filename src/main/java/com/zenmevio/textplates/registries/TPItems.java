/*
 * Registers the five sub-plate items, each a SubPlateItem bound to one PlateSize value with
 * default item properties. The registry names chosen here also set the translation keys the
 * language providers fill and the texture paths the item model provider expects.
 */
package com.zenmevio.textplates.registries;

import com.zenmevio.textplates.content.items.SubPlateItem;
import com.zenmevio.textplates.data.PlateSize;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TPItems {

	public static final DeferredRegister.Items ITEMS =
			DeferredRegister.createItems ("textplates");

	// SubPlate items
	public static final DeferredItem<SubPlateItem> PIXEL = ITEMS.register (
			"pixel",
			() -> new SubPlateItem (PlateSize.PIXEL, new Item.Properties ())
	);

	/**
	 * Each name is paired with its own PlateSize. Changing a name here also moves that item's
	 * translation key and its expected texture path.
	 */
	public static final DeferredItem<SubPlateItem> CHUNK = ITEMS.register (
			"chunk",
			() -> new SubPlateItem (PlateSize.CHUNK, new Item.Properties ())
	);

	public static final DeferredItem<SubPlateItem> TINY_PLATE = ITEMS.register (
			"tiny_plate",
			() -> new SubPlateItem (PlateSize.TINY, new Item.Properties ())
	);

	public static final DeferredItem<SubPlateItem> SMALL_PLATE = ITEMS.register (
			"small_plate",
			() -> new SubPlateItem (PlateSize.SMALL, new Item.Properties ())
	);

	public static final DeferredItem<SubPlateItem> LARGE_PLATE = ITEMS.register (
			"large_plate",
			() -> new SubPlateItem (PlateSize.LARGE, new Item.Properties ())
	);
}
