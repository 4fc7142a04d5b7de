/*
 * Checks the client action bar after one tick. With a plate item and a sentence, it shows the
 * completed, current and remaining characters in orange, bold white and grey, then the paint block
 * and the selected face after dark grey dashes. An empty sentence leaves just block and face.
 * Nothing shows without sentence and block, without a plate item, or with the setting off.
 */
package com.zenmevio.textplates;

import static com.zenmevio.textplates.Worlds.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPItems;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The sentence's progress, the paint block and the face in the action bar. */
class ActionBarTest {

    /**
     * Flattens each sibling of the message into its text plus its style string, so one comparison
     * covers text and colour together; the root's own text is not included.
     */
    private static List<String> parts(Component message) {
        return message.getSiblings().stream().map(part -> part.getString() + " " + part.getStyle()).toList();
    }

    @Test
    void progressIsOrangeWhiteBoldAndGreyThenBlockAndFace() {
        Host host = session(TPItems.TINY_PLATE, Blocks.OAK_PLANKS, "ABC");
        // Index 1 makes 'A' the completed part, 'B' the current character and 'C' the remaining
        // part.
        host.clientPlayer.getData(TPAttachmentTypes.SENTENCE).setCurrentIndex(1);
        host.tick();
        // The expected face name comes from the same client-side index the bar reads, so the check
        // holds whichever face happens to be selected.
        String face = TPAttachmentTypes.getFaceDisplayName(TextPlatesClient.getClientSelectedFaceIndex());
        assertEquals(List.of(
                "A " + Style.EMPTY.withColor(0xFFAA00),
                "B " + Style.EMPTY.withColor(0xFFFFFF).withBold(true),
                "C " + Style.EMPTY.withColor(0xAAAAAA),
                " -  " + Style.EMPTY.withColor(0x555555),
                "block.minecraft.oak_planks " + Style.EMPTY.withColor(0x55FF55),
                " -  " + Style.EMPTY.withColor(0x555555),
                face + " " + Style.EMPTY.withColor(0x55FFFF)), parts(host.clientPlayer.actionBar));

        host = session(TPItems.TINY_PLATE, Blocks.OAK_PLANKS, "");
        host.tick();
        // With an empty sentence the progress part and its separator are dropped; the block name
        // stays as its translation key here.
        assertEquals("block.minecraft.oak_planks - " + face, host.clientPlayer.actionBar.getString());
    }

    @Test
    void nothingIsShownWithoutSentenceAndBlockOrPlateOrWhenTurnedOff() {
        Host host = session(TPItems.TINY_PLATE, null, "");
        host.tick();
        assertNull(host.clientPlayer.actionBar);

        host = session(() -> new Item(new Item.Properties()), null, "ABC");
        host.tick();
        assertNull(host.clientPlayer.actionBar);

        host = session(TPItems.TINY_PLATE, null, "ABC");
        // The setting is shared by every test, so the finally block turns it back on even when the
        // assertion fails.
        TextPlatesClientConfig.SHOW_ACTION_BAR_PROGRESS.set(false);
        try {
            host.tick();
            assertNull(host.clientPlayer.actionBar);
        } finally {
            TextPlatesClientConfig.SHOW_ACTION_BAR_PROGRESS.set(true);
        }
    }
}
