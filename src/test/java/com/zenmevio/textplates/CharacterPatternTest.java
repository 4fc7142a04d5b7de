/*
 * Checks glyph bitmaps built by CharacterPattern and looked up through CharacterPatterns: the id
 * form, lit-pixel counts, folding of lower case to upper case, a blank glyph and a character with
 * no glyph.
 */
package com.zenmevio.textplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmevio.textplates.api.TextPattern;
import com.zenmevio.textplates.data.CharacterPattern;
import com.zenmevio.textplates.data.CharacterPatterns;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/** Glyph bitmaps parsed row by row, looked up by character. */
class CharacterPatternTest {

    @Test
    void glyphsAreParsedRowByRowAndLookedUpWithCaseFolding() {
        TextPattern a = new CharacterPattern('A');
        // The id path is the character's code point, 65 for 'A'.
        assertEquals("textplates:char/65", a.getId().toString());
        assertEquals(66, a.getBits().bitCount());

        BigInteger i = new CharacterPattern('i').getBits();
        // Lowercase 'i' gets the same bitmap as 'I'.
        assertEquals(CharacterPatterns.getPattern('I'), i);
        assertEquals(54, i.bitCount());
        // Bit row * 16 + column, so row 2 is bits 32..47, where only columns 7 and 8 are lit.
        for (int column = 0; column < 16; column++)
            assertEquals(column == 7 || column == 8, i.testBit(2 * 16 + column), "row 2, column " + column);

        assertEquals(12, CharacterPatterns.getPattern('.').bitCount());
        assertEquals(0, CharacterPatterns.getPattern(' ').bitCount());
        // Space has a glyph with no lit pixels, while '~' has no glyph and its pattern falls back
        // to zero bits.
        assertTrue(CharacterPatterns.hasPattern(' '));
        assertFalse(CharacterPatterns.hasPattern('~'));
        assertEquals(BigInteger.ZERO, new CharacterPattern('~').getBits());
    }

}
