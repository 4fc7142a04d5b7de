/*
 * Registers the text plate block entity type and binds TextPlateBlockEntity to the text plate
 * block.
 */
package com.zenmevio.textplates.registries;

import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TPBlockEntityTypes {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
			DeferredRegister.create (BuiltInRegistries.BLOCK_ENTITY_TYPE, "textplates");

	/**
	 * The block is fetched inside the supplier, so it is resolved only when this entry registers.
	 * build(null) gives the type no data-fixer type.
	 */
	public static final Supplier<BlockEntityType<TextPlateBlockEntity>> TEXT_PLATE =
			BLOCK_ENTITY_TYPES.register ("text_plate", () ->
					BlockEntityType.Builder.of (TextPlateBlockEntity::new, TPBlocks.TEXT_PLATE.get ()).build (null));
}
