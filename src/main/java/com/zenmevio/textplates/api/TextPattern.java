package com.zenmevio.textplates.api;

import java.math.BigInteger;

import net.minecraft.resources.ResourceLocation;

/**
 * A glyph as a 16x16 bitmap: bit row * 16 + column is set for each lit pixel.
 */
public interface TextPattern {

    ResourceLocation getId();

    BigInteger getBits();

    /**
     * Reads a pattern written row by row, 16 characters a row; each 'X' sets its bit and any other
     * character leaves it clear.
     */
    static BigInteger parseBitmap(String pattern) {
        BigInteger bits = BigInteger.ZERO;
        for (int i = 0; i < pattern.length(); i++) {
            if (pattern.charAt(i) == 'X') {
                bits = bits.setBit(i);
            }
        }
        return bits;
    }
}
