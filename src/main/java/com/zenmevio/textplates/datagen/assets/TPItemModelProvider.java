/*
 * Generates flat item models for the five sub-plate items during data generation.
 */
package com.zenmevio.textplates.datagen.assets;

import com.zenmevio.textplates.registries.TPItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class TPItemModelProvider extends ItemModelProvider {

    public TPItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "textplates", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Simple item models for each subplate size
        basicItem(TPItems.PIXEL.get());
        // basicItem builds each model from the item's registry name, so a texture must exist at
        // textplates:item/<name>, for example item/chunk for this entry.
        basicItem(TPItems.CHUNK.get());
        basicItem(TPItems.TINY_PLATE.get());
        basicItem(TPItems.SMALL_PLATE.get());
        basicItem(TPItems.LARGE_PLATE.get());
    }
}
