/*
 * Describes one square region on a 16-pixel grid: its size, its top-left corner, a char to draw, a
 * color, and an optional paint block with a face. The factories and withPaint each return a new
 * value, the geometry helpers test pixel hits and overlaps using half-open bounds, and toNbt and
 * fromNbt store and restore the plate using ints and string ids. Size is saved as a pixel count
 * and mapped back through PlateSize.fromPixels.
 */
package com.zenmevio.textplates.data;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * Nothing here checks gridX and gridY against PlateSize.isValidPosition, so an out-of-grid corner
 * is kept exactly as given.
 */
public record SubPlate(
        PlateSize size,
        int gridX,
        int gridY,
        char character,
        int color,
        @Nullable Block paint,
        @Nullable Direction paintFace
) {
    private static final String TAG_SIZE = "size";
    private static final String TAG_X = "x";
    private static final String TAG_Y = "y";
    private static final String TAG_CHAR = "char";
    private static final String TAG_COLOR = "color";
    private static final String TAG_PAINT = "paint";
    private static final String TAG_PAINT_FACE = "paint_face";

    /**
     * In the shorthand constructors, any paint field not passed defaults to null, so the
     * five-argument form gives an unpainted plate.
     */
    public SubPlate(PlateSize size, int gridX, int gridY, char character, int color) {
        this(size, gridX, gridY, character, color, null, null);
    }

    public SubPlate(PlateSize size, int gridX, int gridY, char character, int color, @Nullable Block paint) {
        this(size, gridX, gridY, character, color, paint, null);
    }

    /**
     * Colored plates carry a space, which is a registered char whose bitmap string has no 'X',
     * instead of a glyph.
     */
    public static SubPlate colored(PlateSize size, int gridX, int gridY, int color) {
        return new SubPlate(size, gridX, gridY, ' ', color, null, null);
    }

    public static SubPlate colored(PlateSize size, int gridX, int gridY, int color, @Nullable Block paint, @Nullable Direction paintFace) {
        return new SubPlate(size, gridX, gridY, ' ', color, paint, paintFace);
    }

    public static SubPlate withCharacter(PlateSize size, int gridX, int gridY, char character, int color) {
        return new SubPlate(size, gridX, gridY, character, color, null, null);
    }

    public static SubPlate withCharacter(PlateSize size, int gridX, int gridY, char character, int color, @Nullable Block paint, @Nullable Direction paintFace) {
        return new SubPlate(size, gridX, gridY, character, color, paint, paintFace);
    }

    /**
     * Keeps the size, corner, char and color and replaces both paint fields together. Passing two
     * nulls gives back an unpainted copy.
     */
    public SubPlate withPaint(@Nullable Block newPaint, @Nullable Direction newPaintFace) {
        return new SubPlate(size, gridX, gridY, character, color, newPaint, newPaintFace);
    }

    public boolean hasPaint() {
        return paint != null;
    }

    /**
     * Bounds are half-open. For example, SMALL at (8,0) contains (15,7) but not (16,7) or (15,8),
     * and LARGE at (0,0) covers 0..15 on each axis.
     */
    public boolean containsPixel(int px, int py) {
        int sizePixels = size.getPixels();
        return px >= gridX && px < gridX + sizePixels &&
               py >= gridY && py < gridY + sizePixels;
    }

    /**
     * Axis-aligned test on half-open squares, so plates that only share an edge do not overlap.
     * Example with two SMALL plates in the same rows: at x 0 and 8, the check 8 > 8 fails, so
     * there is no overlap; at x 0 and 7, 8 > 7 holds, so they overlap.
     */
    public boolean overlaps(SubPlate other) {
        int thisRight = gridX + size.getPixels();
        int thisBottom = gridY + size.getPixels();
        int otherRight = other.gridX + other.size.getPixels();
        int otherBottom = other.gridY + other.size.getPixels();

        return gridX < otherRight && thisRight > other.gridX &&
               gridY < otherBottom && thisBottom > other.gridY;
    }

    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        // Stores the pixel count rather than the enum name, so loading depends on fromPixels
        // matching these counts back to the same constants.
        tag.putInt(TAG_SIZE, size.getPixels());
        tag.putInt(TAG_X, gridX);
        tag.putInt(TAG_Y, gridY);
        // The char is widened to its int code here and cast back to char on load, for example 'A'
        // is stored as 65.
        tag.putInt(TAG_CHAR, character);
        tag.putInt(TAG_COLOR, color);
        if (paint != null) {
            // Paint is saved as its block registry id string, so fromNbt can find the same block
            // again by looking that id up.
            tag.putString(TAG_PAINT, BuiltInRegistries.BLOCK.getKey(paint).toString());
        }
        if (paintFace != null) {
            tag.putString(TAG_PAINT_FACE, paintFace.getSerializedName());
        }
        return tag;
    }

    public static SubPlate fromNbt(CompoundTag tag) {
        // On a missing key, getInt gives 0. An empty tag therefore loads as size LARGE through the
        // fromPixels fallback, with corner (0,0), char code 0 and color 0.
        PlateSize size = PlateSize.fromPixels(tag.getInt(TAG_SIZE));
        int x = tag.getInt(TAG_X);
        int y = tag.getInt(TAG_Y);
        char c = (char) tag.getInt(TAG_CHAR);
        int color = tag.getInt(TAG_COLOR);

        // When a key is absent, paint and face stay null. This matches toNbt, which skips both
        // keys for null values, so a round trip keeps an unpainted plate unpainted.
        Block paint = null;
        if (tag.contains(TAG_PAINT)) {
            ResourceLocation paintId = ResourceLocation.parse(tag.getString(TAG_PAINT));
            paint = BuiltInRegistries.BLOCK.get(paintId);
        }

        Direction paintFace = null;
        if (tag.contains(TAG_PAINT_FACE)) {
            paintFace = Direction.byName(tag.getString(TAG_PAINT_FACE));
        }

        return new SubPlate(size, x, y, c, color, paint, paintFace);
    }

    @Nullable
    public Block paint() {
        return paint;
    }

    @Nullable
    public Direction paintFace() {
        return paintFace;
    }
}
