/*
 * Registers the text plate block and its physical properties under the textplates namespace.
 */
package com.zenmevio.textplates.registries;

import com.zenmevio.textplates.content.blocks.TextPlateBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TPBlocks {

	public static final DeferredRegister.Blocks BLOCKS =
			DeferredRegister.createBlocks ("textplates");

	/**
	 * Strength 0.5 sets both hardness and blast resistance. noOcclusion stops neighbouring faces
	 * from being culled behind the plate.
	 */
	public static final DeferredBlock<TextPlateBlock> TEXT_PLATE = BLOCKS.register (
			"text_plate",
			() -> new TextPlateBlock (BlockBehaviour.Properties.of ()
					.strength (0.5F)
					.noOcclusion ()
					.sound (SoundType.WOOD))
	);
}
