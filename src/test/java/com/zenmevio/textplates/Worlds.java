package com.zenmevio.textplates;

import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPItems;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import standin.Host;

/**
 * Test sessions: a fresh world with a stone block at 0,0,0 on both sides.
 */
final class Worlds {
    static final BlockPos STONE = new BlockPos(0, 0, 0);
    static final BlockPos ABOVE = new BlockPos(0, 1, 0);

    /** Holding the item (and the offhand block, or none), with the sentence set on both sides. */
    static Host session(Supplier<? extends Item> item, Block offhand, String sentence) {
        Host host = new Host();
        host.serverLevel.setBlock(STONE, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        host.clientLevel.setBlock(STONE, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        host.hold(item.get(), offhand);
        host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).setSentence(sentence);
        host.clientPlayer.getData(TPAttachmentTypes.SENTENCE).setSentence(sentence);
        return host;
    }

    /** Sneak-scrolls down with a plate in hand until the client's face is particle mode (-1). */
    static void particleFace() {
        Host host = session(TPItems.TINY_PLATE, null, "");
        host.sneak(true);
        while (TextPlatesClient.getClientSelectedFaceIndex() != -1) host.scroll(-1);
    }

    static TextPlateBlockEntity plate(Level level, BlockPos pos) {
        return (TextPlateBlockEntity) level.getBlockEntity(pos);
    }

    private Worlds() {}
}
