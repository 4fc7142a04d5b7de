package com.zenmevio.textplates.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Represents a sentence of text that can be applied character by character.
 */
public class TextPlateSentence {

    /**
     * Decoding goes through the clamping constructor, so a saved index outside 0..length is pulled
     * back into range.
     */
    public static final Codec<TextPlateSentence> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("sentence").forGetter(s -> s.sentence),
            Codec.INT.fieldOf("currentIndex").forGetter(s -> s.currentIndex)
    ).apply(instance, TextPlateSentence::new));

    /**
     * Never null. currentIndex always stays between 0 and sentence.length(), and reaching the
     * length means the sentence is complete.
     */
    private String sentence;
    private int currentIndex;

    public TextPlateSentence() {
        this.sentence = "";
        this.currentIndex = 0;
    }

    public TextPlateSentence(String sentence, int currentIndex) {
        this.sentence = sentence != null ? sentence : "";
        this.currentIndex = Math.max(0, Math.min(currentIndex, this.sentence.length()));
    }

    public String getSentence() {
        return sentence;
    }

    /**
     * A new sentence always restarts at its first character.
     */
    public void setSentence(String sentence) {
        this.sentence = sentence != null ? sentence : "";
        this.currentIndex = 0;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = Math.max(0, Math.min(index, sentence.length()));
    }

    public char getCurrentChar() {
        if (currentIndex >= sentence.length()) {
            return '\0'; // Null character when complete
        }
        return sentence.charAt(currentIndex);
    }

    /**
     * Stops at the length, so calling it after completion leaves the sentence complete.
     */
    public void advanceIndex() {
        if (currentIndex < sentence.length()) {
            currentIndex++;
        }
    }

    public void resetIndex() {
        this.currentIndex = 0;
    }

    public boolean isComplete() {
        return sentence.isEmpty() || currentIndex >= sentence.length();
    }

    public boolean isEmpty() {
        return sentence.isEmpty();
    }

    /**
     * Gets the completed part of the sentence (from start to current index).
     */
    public String getCompletedPart() {
        // Needs no bounds check because currentIndex never exceeds the length.
        return sentence.substring(0, currentIndex);
    }

    /**
     * Gets the current character to be applied as a string.
     */
    public String getCurrentCharString() {
        if (currentIndex < sentence.length()) {
            return String.valueOf(sentence.charAt(currentIndex));
        }
        return "";
    }

    /**
     * Gets the remaining unprocessed part of the sentence.
     */
    public String getRemainingPart() {
        // Skips the current character. For "ABC" at index 0 this returns "BC", and at the last
        // character it returns "".
        if (currentIndex + 1 < sentence.length()) {
            return sentence.substring(currentIndex + 1);
        }
        return "";
    }

    /**
     * Creates a copy of this sentence.
     */
    public TextPlateSentence copy() {
        return new TextPlateSentence(this.sentence, this.currentIndex);
    }
}
