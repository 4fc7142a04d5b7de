/*
 * Plays the README example end to end through Example.run and checks its printed report, including
 * the runs stopped by an empty sentence or an unknown plate item.
 */
package com.zenmevio.textplates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Example;

/** The start: the README example plays one whole session. */
class ExampleTest {

    @Test
    void theExamplePlacesTheSentenceAndReportsWhatCameBack() {
        // particleFace starts the selected face at -1, so the result does not depend on what an
        // earlier test selected.
        Worlds.particleFace();
        String out = Example.run("HI", "tiny_plate", "minecraft:oak_planks", "2");
        assertTrue(out.contains("screen: \"Enter Text\""), out);
        // The tiny plates for 'H' and 'I' sit 4 pixels apart on row 0, both painted with oak on
        // the UP face.
        assertTrue(out.contains("sub-plate TINY at (0, 0) 'H' paint minecraft:oak_planks face UP\nsub-plate TINY at (4, 0) 'I' paint minecraft:oak_planks face UP\n"), out);
        assertTrue(out.contains("client copy: the same\n"), out);
        assertTrue(out.contains("action bar: HI - block.minecraft.oak_planks - UP\n"), out);

        // An empty sentence ends the run with a single line, and an unknown item name is reported
        // first.
        assertEquals("The sentence is empty: there is nothing to place.\n", Example.run("", "tiny_plate"));
        assertTrue(Example.run("HI", "giant_plate").startsWith("Unknown plate item: giant_plate"));
    }
}
