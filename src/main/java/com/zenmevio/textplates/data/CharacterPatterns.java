/*
 * Builds a fixed table from characters to pattern bits once, at class load, by parsing text
 * bitmaps, and then answers lookups from that table. Entries exist for uppercase A–Z, digits 0–9,
 * space and seven punctuation marks. A lowercase letter falls back to its uppercase entry, and any
 * other char yields BigInteger.ZERO. getPattern and hasPattern follow the same two-step lookup, so
 * a char reports a pattern exactly when getPattern finds a registered entry. The map is written
 * only from the static block through the private register method, so after initialisation the set
 * of entries never changes.
 */
package com.zenmevio.textplates.data;

import com.zenmevio.textplates.api.TextPattern;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public final class CharacterPatterns {

    /**
     * Keys are exact chars with case kept, so only uppercase letters appear as letter keys.
     * Lowercase input is handled by the fallback in the lookup methods, not by extra entries.
     */
    private static final Map<Character, BigInteger> PATTERNS = new HashMap<>();
    /**
     * Returned for chars with no entry. A caller cannot tell it apart from a registered entry
     * whose bits happen to equal zero, which is why hasPattern exists as a separate test.
     */
    private static final BigInteger EMPTY = BigInteger.ZERO;

    // Each pattern is a 16x16 bitmap written row by row; 'X' marks a set pixel
    static {
        // Letters are registered in uppercase only. getPattern and hasPattern map lowercase input
        // onto these entries, so each letter needs just one bitmap here.
        register('A',
                "       XX             XXXX           XX  XX          XX  XX         XX    XX        XX    XX       XX      XX      XXXXXXXXXX      XXXXXXXXXX      XX      XX     XX        XX    XX        XX   XX          XX  XX          XX                                 ");
        register('B',
                "XXXXXXXXXXX     XXXXXXXXXXXX    XX        XXX   XX         XX   XX         XX   XX        XXX   XXXXXXXXXXXX    XXXXXXXXXXXX    XX        XXX   XX         XX   XX         XX   XX         XX   XX        XXX   XXXXXXXXXXXX    XXXXXXXXXXX                     ");
        register('C',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX XX              XX              XX              XX              XX              XX              XX               XX          XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('D',
                "XXXXXXXXXX      XXXXXXXXXXXX    XX        XXX   XX          XX  XX           XX XX           XX XX           XX XX           XX XX           XX XX           XX XX           XX XX          XX  XX        XXX   XXXXXXXXXXXX    XXXXXXXXXX                      ");
        register('E',
                "XXXXXXXXXXXXXX  XXXXXXXXXXXXXX  XX              XX              XX              XX              XXXXXXXXXXX     XXXXXXXXXXX     XX              XX              XX              XX              XX              XXXXXXXXXXXXXX  XXXXXXXXXXXXXX                  ");
        register('F',
                "XXXXXXXXXXXXXX  XXXXXXXXXXXXXX  XX              XX              XX              XX              XXXXXXXXXXX     XXXXXXXXXXX     XX              XX              XX              XX              XX              XX              XX                              ");
        register('G',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX XX              XX              XX     XXXXXXXX XX     XXXXXXXX XX           XX XX           XX  XX          XX  XX          XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('H',
                "XX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XX                ");
        register('I',
                "    XXXXXXXX        XXXXXXXX           XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX           XXXXXXXX        XXXXXXXX                    ");
        register('J',
                "      XXXXXXXX        XXXXXXXX            XX              XX              XX              XX              XX              XX              XX              XX    XX        XX    XX        XX    XXX      XXX     XXXXXXXXXX        XXXXXX                       ");
        register('K',
                "XX          XX  XX         XX   XX        XX    XX       XX     XX      XX      XX     XX       XX   XXX        XXXXXXX         XX   XXX        XX     XX       XX      XX      XX       XX     XX        XX    XX         XX   XX          XX                  ");
        register('L',
                "XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XXXXXXXXXXXXXX  XXXXXXXXXXXXXX                  ");
        register('M',
                "XX            XXXXX          XXXXXXX        XXXXXXXXX      XXXXXXX XXX    XXX XXXX  XXX  XXX  XXXX   XXXXXX   XXXX    XXXX    XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XX                ");
        register('N',
                "XX            XXXXX           XXXXXX          XXXXXXX         XXXX XXX        XXXX  XXX       XXXX   XXX      XXXX    XXX     XXXX     XXX    XXXX      XXX   XXXX       XXX  XXXX        XXX XXXX         XXXXXXX          XXXXXX           XXX                ");
        register('O',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX XX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XX XX          XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('P',
                "XXXXXXXXXXXX    XXXXXXXXXXXXX   XX         XXX  XX          XX  XX          XX  XX         XXX  XXXXXXXXXXXXX   XXXXXXXXXXXX    XX              XX              XX              XX              XX              XX              XX                              ");
        register('Q',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX XX            XXXX            XXXX            XXXX            XXXX            XXXX       XX   XXXX        XX  XX XX        XXXX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXXX XX                ");
        register('R',
                "XXXXXXXXXXXX    XXXXXXXXXXXXX   XX         XXX  XX          XX  XX          XX  XX         XXX  XXXXXXXXXXXXX   XXXXXXXXXXXX    XX      XX      XX       XX     XX        XX    XX         XX   XX          XX  XX           XX XX            XX                ");
        register('S',
                "   XXXXXXXXXX     XXXXXXXXXXXX   XXX        XXX  XX          XX  XX              XXX              XXXXXXXXXX        XXXXXXXXXX              XXX              XX  XX          XX  XX          XX  XXX        XXX   XXXXXXXXXXXX     XXXXXXXXXX                   ");
        register('T',
                "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX       XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX              XX                       ");
        register('U',
                "XX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XX XX          XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('V',
                "XX            XXXX            XXXX            XX XX          XX  XX          XX   XX        XX    XX        XX     XX      XX      XX      XX       XX    XX        XX    XX         XX  XX          XX  XX           XXXX             XX                       ");
        register('W',
                "XX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX    XXXX    XXXX   XXXXXX   XXXX  XXX  XXX  XXXX  XX    XX  XX XXXX      XXXX  XXX        XXX  XX          XX XX            XX                                ");
        register('X',
                "XX            XX XX          XX   XX        XX     XX      XX       XX    XX         XX  XX           XXXX             XX             XXXX           XX  XX         XX    XX       XX      XX     XX        XX   XX          XX XX            XX                ");
        register('Y',
                "XX            XX XX          XX   XX        XX     XX      XX       XX    XX         XX  XX           XXXX             XX              XX              XX              XX              XX              XX              XX              XX                       ");
        register('Z',
                "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX           XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX                ");
        // Digits have their own entries keyed by their own chars. '0' and 'O' are separate keys
        // even where their bitmaps look alike.
        register('0',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX XX          XXXXXX         XX XXXX        XX  XXXX       XX   XXXX      XX    XXXX     XX     XXXX    XX      XX XX XX       XX  XXXX       XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('1',
                "       XX             XXX            XXXX           XX XX              XX              XX              XX              XX              XX              XX              XX              XX              XX           XXXXXXXX        XXXXXXXX                    ");
        register('2',
                "   XXXXXXXXXX     XXXXXXXXXXXX   XXX        XXX  XX          XX              XX             XXX           XXXX          XXXX          XXXX          XXXX          XXXX           XXX             XX              XXXXXXXXXXXXXX  XXXXXXXXXXXXXX                 ");
        register('3',
                "   XXXXXXXXXX     XXXXXXXXXXXX   XXX        XXX              XX              XX             XXX       XXXXXXXX        XXXXXXXX              XXX              XX              XX              XX  XXX        XXX   XXXXXXXXXXXX     XXXXXXXXXX                   ");
        register('4',
                "          XX             XXX            XXXX           XX XX          XX  XX         XX   XX        XX    XX       XX     XX      XX      XX     XXXXXXXXXXXXXX  XXXXXXXXXXXXXX           XX              XX              XX              XX                    ");
        register('5',
                " XXXXXXXXXXXXXX  XXXXXXXXXXXXXX  XX              XX              XX              XXXXXXXXXXX     XXXXXXXXXXXX              XXX              XX              XX              XX             XXX   XXX      XXX     XXXXXXXXXXXX     XXXXXXXXX                    ");
        register('6',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX             XX              XX XXXXXXXXX    XXXXXXXXXXXXX   XXX         XX  XX           XX XX           XX XX           XX  XX          XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('7',
                "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX              XX              XX              XX                          ");
        register('8',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX  XX          XX  XXX        XXX   XXXXXXXXXXXX    XXXXXXXXXXXX   XXX        XXX  XX          XX  XX          XX  XX          XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        register('9',
                "    XXXXXXXX      XXXXXXXXXXXX   XXX        XXX  XX          XX  XX           XX XX           XX XX           XX  XX         XXX   XXXXXXXXXXXXX    XXXXXXXXX XX              XX             XX  XXX        XXX   XXXXXXXXXXXX      XXXXXXXX                    ");
        // Space is registered even though its bitmap string contains no 'X'. As a result,
        // hasPattern(' ') is true and a space counts as a supported character rather than a
        // missing one. SubPlate.colored relies on this char.
        register(' ',
                "                                                                                                                                                                                                                                                                ");
        // Only these seven punctuation marks get entries. Any other symbol, such as '+', is not
        // lowercase, so it falls through to EMPTY in getPattern and to false in hasPattern.
        register('.',
                "                                                                                                                                                                                                      XXXX            XXXX            XXXX                      ");
        register(',',
                "                                                                                                                                                                                      XXXX            XXXX            XXX            XXX            XX          ");
        register('!',
                "       XX             XXXX            XXXX            XXXX            XXXX            XXXX            XXXX            XXXX             XX              XX                                             XXXX            XXXX            XXXX                      ");
        register('?',
                "   XXXXXXXXXX     XXXXXXXXXXXX   XXX        XXX  XX          XX              XX             XXX           XXXX          XXXX           XXX             XX              XX                              XX             XXXX             XX                       ");
        register('-',
                "                                                                                                                  XXXXXXXXXXXX    XXXXXXXXXXXX                                                                                                                  ");
        register(':',
                "                                                                      XXXX            XXXX            XXXX                                                            XXXX            XXXX            XXXX                                                      ");
        register('/',
                "              XX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX             XX                              ");
    }

    /**
     * Each bitmap is parsed once, here, so later lookups hand back the stored BigInteger without
     * parsing it again. Because put overwrites, registering the same char twice would keep only
     * the later bitmap.
     */
    private static void register(char c, String pattern) {
        PATTERNS.put(c, TextPattern.parseBitmap(pattern));
    }

    /**
     * Tries the exact char first, then the uppercase form of a lowercase char, and otherwise
     * returns EMPTY, so the result is never null. Example: 'a' misses, Character.isLowerCase('a')
     * is true, and toUpperCase gives 'A', which is registered, so 'a' gets the bits of 'A'. By
     * contrast, '+' misses and is not lowercase, so it returns zero.
     */
    public static BigInteger getPattern(char c) {
        BigInteger result = PATTERNS.get(c);
        if (result != null) return result;

        // The fallback runs for any lowercase char, not only a–z. It finds a match only when the
        // uppercase form is registered. A lowercase letter whose uppercase has no entry, such as
        // an accented letter, still ends at EMPTY.
        if (Character.isLowerCase(c)) {
            result = PATTERNS.get(Character.toUpperCase(c));
            if (result != null) return result;
        }

        return EMPTY;
    }

    /**
     * Repeats getPattern's lookup order step for step, so a change to the fallback rule must be
     * made in both methods or the two will disagree. It uses containsKey instead of comparing
     * against EMPTY, so a registered entry counts even when its bits equal zero.
     */
    public static boolean hasPattern(char c) {
        if (PATTERNS.containsKey(c)) return true;
        if (Character.isLowerCase(c)) {
            return PATTERNS.containsKey(Character.toUpperCase(c));
        }
        return false;
    }

    /**
     * The private constructor blocks instances. All state and behaviour are static and are reached
     * through the class itself.
     */
    private CharacterPatterns() {}
}
