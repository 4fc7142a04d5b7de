/*
 * Drives the sentence input screen through the test client. A right-click in the air must open
 * SentenceInputScreen; the tests then type into its field, render it, and confirm or cancel. After
 * each step they compare the server and client copies of the player's sentence attachment and
 * check whether the screen is closed. field assumes the EditBox is the screen's first child, and
 * button finds buttons by their label text.
 */
package com.zenmevio.textplates;

import static com.zenmevio.textplates.Worlds.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmevio.textplates.client.screens.SentenceInputScreen;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionResult;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Right-click in the air, type the sentence, confirm it to the server. */
class SentenceScreenTest {

    private static Screen open(Host host) {
        // PASS is expected: opening the screen does not count as a handled use.
        assertEquals(InteractionResult.PASS, host.rightClickAir());
        return assertInstanceOf(SentenceInputScreen.class, Minecraft.getInstance().screen);
    }

    private static EditBox field(Screen screen) {
        return (EditBox) screen.children().getFirst();
    }

    private static Button button(Screen screen, String label) {
        return screen.children().stream().filter(w -> w instanceof Button && w.getMessage().getString().equals(label))
                .map(Button.class::cast).findFirst().orElseThrow();
    }

    @Test
    void typedTextIsConfirmedByButtonEnterOrNumpadEnter() {
        // 0 stands for the Confirm button; 257 and 335 are the GLFW key codes for Enter and keypad
        // Enter.
        for (int confirm : new int[] {0, 257, 335}) {
            Host host = session(TPItems.TINY_PLATE, null, "OLD");
            // The index is moved away from 0 so that the assertion below can show confirming
            // resets it.
            host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).setCurrentIndex(2);
            Screen screen = open(host);
            // The field opens holding the player's current sentence.
            assertEquals("OLD", field(screen).getValue());
            "!".chars().forEach(c -> screen.charTyped((char) c, 0));

            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            // Rendering must draw the screen's title text.
            assertTrue(graphics.drawn.stream().anyMatch(d -> d.text().equals("Enter Text")));

            if (confirm == 0) button(screen, "Confirm").onPress();
            else screen.keyPressed(confirm, 0, 0);
            TextPlateSentence server = host.serverPlayer.getData(TPAttachmentTypes.SENTENCE);
            assertEquals("OLD!", server.getSentence());
            // Confirming a sentence resets the player's position in it to 0.
            assertEquals(0, server.getCurrentIndex());
            assertEquals("OLD!", host.clientPlayer.getData(TPAttachmentTypes.SENTENCE).getSentence());
            assertNull(Minecraft.getInstance().screen);
        }
    }

    @Test
    void clearAndEscapeSendNothingAndTheFieldHoldsAtMost256() {
        Host host = session(TPItems.TINY_PLATE, null, "KEEP");
        Screen screen = open(host);
        button(screen, "Clear").onPress();
        assertEquals("", field(screen).getValue());
        // Clear only empties the field and leaves the screen open.
        assertEquals(screen, Minecraft.getInstance().screen);
        "x".repeat(300).chars().forEach(c -> screen.charTyped((char) c, 0));
        // 300 characters were typed, but the field keeps only the first 256.
        assertEquals(256, field(screen).getValue().length());

        // 256 is the GLFW Escape key; it closes the screen without sending, so both copies still
        // hold KEEP even though Clear emptied the field.
        screen.keyPressed(256, 0, 0);
        assertNull(Minecraft.getInstance().screen);
        assertEquals("KEEP", host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).getSentence());
        assertEquals("KEEP", host.clientPlayer.getData(TPAttachmentTypes.SENTENCE).getSentence());
    }
}
