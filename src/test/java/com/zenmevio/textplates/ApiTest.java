/*
 * Exercises the public plate data members directly, without a player: lookup and removal order of
 * overlapping sub-plates, placement bounds and overlap checks, rotation wrapping, NBT round trips
 * of sub-plates, the face index helpers and a sentence's cursor.
 */
package com.zenmevio.textplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The public members other mods and the host call. */
class ApiTest {

    /**
     * Host.load registers the mod first so the TEXT_PLATE block exists; the plate faces up at the
     * origin and starts with no sub-plates.
     */
    private static TextPlateBlockEntity emptyPlate() {
        Host.load();
        return new TextPlateBlockEntity(new BlockPos(0, 0, 0), TPBlocks.TEXT_PLATE.get().defaultBlockState().setValue(TextPlateBlock.FACING, Direction.UP));
    }

    @Test
    void lookupAndRemovalTakeTheTopmostPlate() {
        // Overlapping plates can only come from saved data; the later one is on top
        SubPlate below = new SubPlate(PlateSize.SMALL, 0, 0, 'A', 0);
        // The tiny plate at (2, 2) covers pixels 2..5, inside the small plate's 0..7 square, so
        // both contain pixel (3, 3).
        SubPlate above = new SubPlate(PlateSize.TINY, 2, 2, 'B', 0);
        ListTag plates = new ListTag();
        plates.add(below.toNbt());
        plates.add(above.toNbt());
        CompoundTag tag = new CompoundTag();
        tag.put("plates", plates);
        TextPlateBlockEntity plate = emptyPlate();
        plate.loadWithComponents(tag, null);

        // Each removal takes the topmost plate covering the pixel: the first call removes the tiny
        // plate, the second uncovers and removes the small one, and a third finds nothing and
        // returns null.
        assertEquals(above, plate.getSubPlateAt(3, 3));
        assertEquals(above, plate.removeSubPlateAt(3, 3));
        assertEquals(below, plate.removeSubPlateAt(3, 3));
        assertNull(plate.removeSubPlateAt(3, 3));
        assertTrue(plate.isEmpty());
    }

    @Test
    void placementStaysOnTheGridAndOffOtherPlates() {
        TextPlateBlockEntity plate = emptyPlate();
        // A small plate at (8, 8) spans pixels 8..15 and fits; at x 9 it would reach pixel 16,
        // past the 16-pixel grid.
        assertTrue(plate.canPlaceAt(PlateSize.SMALL, 8, 8));
        assertFalse(plate.canPlaceAt(PlateSize.SMALL, 9, 0));
        // A negative coordinate is off the grid even for the PIXEL size.
        assertFalse(plate.canPlaceAt(PlateSize.PIXEL, 0, -1));
        assertTrue(plate.addSubPlate(SubPlate.colored(PlateSize.SMALL, 0, 0, 0)));
        // At (8, 0) a small plate only touches the first one's edge, so it is free, while pixel
        // (7, 7) lies inside the first one.
        assertTrue(plate.canPlaceAt(PlateSize.SMALL, 8, 0));
        assertFalse(plate.canPlaceAt(PlateSize.PIXEL, 7, 7));
        // A rejected addSubPlate returns false and leaves the overlapping CHUNK plate out.
        assertFalse(plate.addSubPlate(SubPlate.colored(PlateSize.CHUNK, 6, 6, 0)));

        // Rotation wraps into 0..359: -90 becomes 270 and 450 becomes 90.
        plate.setHorizontalRotation(-90);
        assertEquals(270, plate.getHorizontalRotation());
        plate.setHorizontalRotation(450);
        assertEquals(90, plate.getHorizontalRotation());
    }

    @Test
    void subPlatesSaveWithAndWithoutPaint() {
        Host.load();
        SubPlate plain = SubPlate.withCharacter(PlateSize.TINY, 4, 8, 'Q', 0xFF112233);
        SubPlate painted = plain.withPaint(Blocks.OAK_PLANKS, Direction.EAST);
        assertTrue(painted.hasPaint());
        assertEquals(painted, SubPlate.fromNbt(painted.toNbt()));
        // An unpainted sub-plate writes no paint key at all and still reads back equal.
        assertFalse(plain.toNbt().contains("paint"));
        assertEquals(plain, SubPlate.fromNbt(plain.toNbt()));
        // An empty tag reads back as LARGE at (0, 0) with the NUL character and colour 0;
        // fromPixels maps 3 pixels to LARGE as well.
        assertEquals(new SubPlate(PlateSize.LARGE, 0, 0, '\0', 0), SubPlate.fromNbt(new CompoundTag()));
        assertEquals(PlateSize.LARGE, PlateSize.fromPixels(3));

        // A small plate at (8, 0) covers x 8..15 and y 0..7, so (15, 7) is its last pixel and (16,
        // 7) lies outside; the plate at (0, 0) ends at x 7, so the two only touch.
        SubPlate small = SubPlate.colored(PlateSize.SMALL, 8, 0, 0);
        assertTrue(small.containsPixel(15, 7));
        assertFalse(small.containsPixel(16, 7));
        assertFalse(small.overlaps(SubPlate.colored(PlateSize.SMALL, 0, 0, 0)));
    }

    @Test
    void faceHelpersWrapThroughParticleMode() {
        // Face indices run -1 for particle, then 0..5; next from 5 wraps to -1 and previous from
        // -1 wraps to 5.
        assertEquals(-1, TPAttachmentTypes.cycleNextFace(5));
        assertEquals(0, TPAttachmentTypes.cycleNextFace(-1));
        assertEquals(-1, TPAttachmentTypes.cyclePrevFace(0));
        assertEquals(5, TPAttachmentTypes.cyclePrevFace(-1));
        // Indices outside 0..5 have no Direction, and 2 and 5 give NORTH and EAST in Direction's
        // data order; any negative index, -3 included, displays as PARTICLE.
        assertNull(TPAttachmentTypes.getFaceFromIndex(-1));
        assertNull(TPAttachmentTypes.getFaceFromIndex(6));
        assertEquals(Direction.NORTH, TPAttachmentTypes.getFaceFromIndex(2));
        assertEquals("PARTICLE", TPAttachmentTypes.getFaceDisplayName(-3));
        assertEquals("EAST", TPAttachmentTypes.getFaceDisplayName(5));
    }

    @Test
    void aSentenceIsUsedUpOneCharacterAtATime() {
        // Starting at index 2, "AB" is done, "C" is current and nothing remains.
        TextPlateSentence sentence = new TextPlateSentence("ABC", 2);
        assertEquals(List.of("AB", "C", ""), List.of(sentence.getCompletedPart(), sentence.getCurrentCharString(), sentence.getRemainingPart()));
        // The index stops at the sentence length: two advances from 2 leave it at 3, not 4, where
        // the sentence is complete and the current character is NUL.
        sentence.advanceIndex();
        sentence.advanceIndex();
        assertEquals(3, sentence.getCurrentIndex());
        assertTrue(sentence.isComplete());
        assertEquals('\0', sentence.getCurrentChar());
    }
}
