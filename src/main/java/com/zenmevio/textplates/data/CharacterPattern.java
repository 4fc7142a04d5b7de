/*
 * Wraps one char as a TextPattern. Its id is built from the char's numeric code, for example 'A'
 * gives the path char/65, and its bits and availability both come from the CharacterPatterns
 * table.
 */
package com.zenmevio.textplates.data;

import com.zenmevio.textplates.TextPlates;
import com.zenmevio.textplates.api.TextPattern;

import java.math.BigInteger;

import net.minecraft.resources.ResourceLocation;

public record CharacterPattern(char character) implements TextPattern {
    
    @Override
    public ResourceLocation getId() {
        return TextPlates.rl("char/" + (int) character);
    }

    @Override
    public BigInteger getBits() {
        return CharacterPatterns.getPattern(character);
    }

    public boolean hasPattern() {
        return CharacterPatterns.hasPattern(character);
    }
}
