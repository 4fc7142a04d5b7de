/*
 * Checks placing plates through use on a block. The first use puts a TEXT_PLATE block, facing the
 * clicked face, in the space beyond it and adds a sub-plate carrying the sentence's next
 * character. Later uses on that block, or on the face that holds it, add more sub-plates unless
 * they overlap. The hit point picks and clamps the grid cell, and floor and ceiling plates turn to
 * the player's facing. Placing fails on a blocked space or a face that is not sturdy, and plate
 * size and the end of the sentence decide which character is carried.
 */
package com.zenmevio.textplates;

import static com.zenmevio.textplates.Worlds.ABOVE;
import static com.zenmevio.textplates.Worlds.STONE;
import static com.zenmevio.textplates.Worlds.plate;
import static com.zenmevio.textplates.Worlds.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPBlocks;
import com.zenmevio.textplates.registries.TPItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Placing a plate block and adding sub-plates to it. */
class PlacingTest {

    @Test
    void tinyPlateOnTopOfStoneCarriesTheNextCharacter() {
        Host host = session(TPItems.TINY_PLATE, null, "HI");
        // A successful use returns CONSUME; at x 0.1, z 0.1 the tiny plate lands in cell (1, 12).
        assertEquals(InteractionResult.CONSUME, host.useOn(STONE, Direction.UP, new Vec3(0.1, 1.0, 0.1)));

        BlockState state = host.serverLevel.getBlockState(ABOVE);
        assertSame(TPBlocks.TEXT_PLATE.get(), state.getBlock());
        assertEquals(Direction.UP, state.getValue(TextPlateBlock.FACING));
        // x 0.1 is pixel 1.6, column 1; z 0.1 gives 16 - 1.6 = 14.4, row 14, clamped to 12 = 16 -
        // 4 so the 4-pixel plate stays on the grid; the colour is 0xFF000000.
        assertEquals(List.of(new SubPlate(PlateSize.TINY, 1, 12, 'H', 0xFF000000)), plate(host.serverLevel, ABOVE).getSubPlates());
        // Both the server and the client sentence move to index 1, so the client copy is synced
        // after placing.
        assertEquals(1, host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).getCurrentIndex());
        assertEquals(1, host.clientPlayer.getData(TPAttachmentTypes.SENTENCE).getCurrentIndex());
    }

    @Test
    void theHitPointGivesTheGridCellOnEachFace() {
        // The expected cells fit column and row taken from the hit's pixel on the face, counted
        // from a per-face corner: on UP, x 0.3 gives 4.8, column 4, and z 0.6 gives 16 - 9.6 =
        // 6.4, row 6; on DOWN the row is 9.6, row 9; on SOUTH and WEST the column is 16 - 4.8 =
        // 11.2, column 11.
        Map<Direction, Vec3> hits = Map.of(
                Direction.UP, new Vec3(0.3, 1, 0.6), Direction.DOWN, new Vec3(0.3, 0, 0.6),
                Direction.NORTH, new Vec3(0.3, 0.6, 0), Direction.SOUTH, new Vec3(0.3, 0.6, 1),
                Direction.WEST, new Vec3(0, 0.6, 0.3), Direction.EAST, new Vec3(1, 0.6, 0.3));
        Map<Direction, List<Integer>> cells = Map.of(
                Direction.UP, List.of(4, 6), Direction.DOWN, List.of(4, 9), Direction.NORTH, List.of(4, 6),
                Direction.SOUTH, List.of(11, 6), Direction.WEST, List.of(11, 6), Direction.EAST, List.of(4, 6));
        for (Direction face : Direction.values()) {
            Host host = session(TPItems.TINY_PLATE, null, "A");
            host.useOn(STONE, face, hits.get(face));
            // STONE.relative(face) is the space beyond the clicked face, where the plate block is
            // made.
            SubPlate placed = plate(host.serverLevel, STONE.relative(face)).getSubPlates().getFirst();
            assertEquals(cells.get(face), List.of(placed.gridX(), placed.gridY()), face.toString());
            assertEquals(face, host.serverLevel.getBlockState(STONE.relative(face)).getValue(TextPlateBlock.FACING));
        }
        // Near the edge the cell is clamped so that the plate stays on the grid
        Host host = session(TPItems.TINY_PLATE, null, "A");
        // x 0.99 is pixel 15.84 and z 0.01 gives 16 - 0.16 = 15.84; both clamp to 12, the last
        // start that fits a 4-pixel plate.
        host.useOn(STONE, Direction.UP, new Vec3(0.99, 1, 0.01));
        SubPlate clamped = plate(host.serverLevel, ABOVE).getSubPlates().getFirst();
        assertEquals(List.of(12, 12), List.of(clamped.gridX(), clamped.gridY()));
    }

    @Test
    void floorAndCeilingPlatesTurnToThePlayerAndWallPlatesDoNot() {
        Map<Direction, Vec3> hits = Map.of(Direction.UP, new Vec3(0.5, 1, 0.5), Direction.DOWN, new Vec3(0.5, 0, 0.5), Direction.NORTH, new Vec3(0.5, 0.5, 0));
        // Facing SOUTH gives 0, WEST 90, NORTH 180 and EAST 270; a plate on the NORTH wall keeps 0
        // whichever way the player faces.
        Map<Direction, Integer> rotations = Map.of(Direction.SOUTH, 0, Direction.WEST, 90, Direction.NORTH, 180, Direction.EAST, 270);
        rotations.forEach((facing, rotation) -> hits.forEach((face, hit) -> {
            Host host = session(TPItems.SMALL_PLATE, null, "A");
            host.serverPlayer.facing = facing;
            host.useOn(STONE, face, hit);
            int expected = face == Direction.NORTH ? 0 : rotation;
            assertEquals(expected, plate(host.serverLevel, STONE.relative(face)).getHorizontalRotation(), facing + " on " + face);
        }));
    }

    @Test
    void addingToAPlateRefusesOverlapsWithoutUsingACharacter() {
        Host host = session(TPItems.SMALL_PLATE, null, "ABC");
        // At (0.03, 0.97) the first small plate lands at (0, 0) with 'A'.
        host.useOn(STONE, Direction.UP, new Vec3(0.03, 1, 0.97));
        // On the plate block itself, and on the stone whose face holds it
        assertEquals(InteractionResult.CONSUME, host.useOn(ABOVE, Direction.UP, new Vec3(0.53, 1.0625, 0.97)));
        host.hold(TPItems.TINY_PLATE.get(), null);
        // At (0.2, 0.8) the tiny plate would start at (3, 3), inside the small plate at (0, 0), so
        // the use fails.
        assertEquals(InteractionResult.FAIL, host.useOn(STONE, Direction.UP, new Vec3(0.2, 1, 0.8)));

        // The failed placement used no character: the index stays at 2, with 'C' still next.
        assertEquals(2, host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).getCurrentIndex());
        assertEquals(List.of(new SubPlate(PlateSize.SMALL, 0, 0, 'A', 0xFF000000), new SubPlate(PlateSize.SMALL, 8, 0, 'B', 0xFF000000)),
                plate(host.serverLevel, ABOVE).getSubPlates());
    }

    @Test
    void placingFailsOnABlockedSpaceOrAFaceThatIsNotSturdy() {
        Host host = session(TPItems.TINY_PLATE, null, "A");
        host.serverLevel.setBlock(ABOVE, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // ABOVE already holds stone, so there is no space for the plate block.
        assertEquals(InteractionResult.FAIL, host.useOn(STONE, Direction.UP, new Vec3(0.5, 1, 0.5)));
        BlockPos air = new BlockPos(5, 5, 5);
        // Air has no sturdy top face, so the use fails and nothing appears above it.
        assertEquals(InteractionResult.FAIL, host.useOn(air, Direction.UP, new Vec3(5.5, 6, 5.5)));
        assertEquals(Blocks.AIR, host.serverLevel.getBlockState(air.relative(Direction.UP)).getBlock());
        // Neither failure used a character.
        assertEquals(0, host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).getCurrentIndex());
    }

    @Test
    void sizesAndTheEndOfTheSentenceDecideWhatIsCarried() {
        Host host = session(TPItems.SMALL_PLATE, null, "A");
        // The first small plate gets 'A'; the second, at (8, 0), comes after the sentence ends and
        // carries a space.
        host.useOn(STONE, Direction.UP, new Vec3(0.03, 1, 0.97));
        host.useOn(STONE, Direction.UP, new Vec3(0.53, 1, 0.97));
        assertEquals(List.of('A', ' '), plate(host.serverLevel, ABOVE).getSubPlates().stream().map(SubPlate::character).toList());

        host = session(TPItems.LARGE_PLATE, null, "L");
        // A large plate fills the 16-pixel grid, so any hit, here x 0.9 and z 0.1, clamps to (0,
        // 0).
        host.useOn(STONE, Direction.UP, new Vec3(0.9, 1, 0.1));
        assertEquals(List.of(new SubPlate(PlateSize.LARGE, 0, 0, 'L', 0xFF000000)), plate(host.serverLevel, ABOVE).getSubPlates());

        // PIXEL and CHUNK plates carry a space even while the sentence still has 'X' left.
        for (var item : List.of(TPItems.PIXEL, TPItems.CHUNK)) {
            host = session(item, null, "X");
            host.useOn(STONE, Direction.UP, new Vec3(0.01, 1, 0.99));
            assertEquals(' ', plate(host.serverLevel, ABOVE).getSubPlates().getFirst().character());
        }
    }
}
