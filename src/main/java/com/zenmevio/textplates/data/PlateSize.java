/*
 * Lists the square sub-plate sizes as edge lengths in pixels within a 16-pixel grid, each with a
 * text scale and a flag for whether text is shown. It also checks corner placements and turns a
 * stored pixel count back into a size.
 */
package com.zenmevio.textplates.data;

public enum PlateSize {
    PIXEL(1, 0, false),
    CHUNK(2, 0, false),
    TINY(4, 0.25f, true),
    SMALL(8, 0.5f, true),
    LARGE(16, 1.0f, true);

    private final int pixels;
    private final float textScale;
    private final boolean hasText;

    PlateSize(int pixels, float textScale, boolean hasText) {
        this.pixels = pixels;
        this.textScale = textScale;
        this.hasText = hasText;
    }

    public int getPixels() {
        return pixels;
    }

    public float getTextScale() {
        return textScale;
    }

    public boolean hasText() {
        return hasText;
    }

    /**
     * A corner is valid when the whole square stays inside 0..15. For example, SMALL (8) accepts x
     * and y from 0 to 8, while LARGE (16) accepts only 0.
     */
    public boolean isValidPosition(int x, int y) {
        return x >= 0 && x <= 16 - pixels && 
               y >= 0 && y <= 16 - pixels;
    }

    public static PlateSize fromPixels(int pixels) {
        for (PlateSize size : values()) {
            if (size.pixels == pixels) {
                return size;
            }
        }
        // An unknown count falls back to LARGE instead of failing. SubPlate.fromNbt relies on
        // this, so a missing or unexpected stored size loads as a full-size plate.
        return LARGE;
    }
}
