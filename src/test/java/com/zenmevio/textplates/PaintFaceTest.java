/*
 * Checks sneak plus scroll while a plate item is held. Each step up moves the client's selected
 * face by one and sends it to the server, which then paints new sub-plates with the held block on
 * that face. A zero delta, not sneaking, or a non-plate item leaves the index unchanged and the
 * scroll unconsumed.
 */
package com.zenmevio.textplates;

import static com.zenmevio.textplates.Worlds.ABOVE;
import static com.zenmevio.textplates.Worlds.STONE;
import static com.zenmevio.textplates.Worlds.particleFace;
import static com.zenmevio.textplates.Worlds.plate;
import static com.zenmevio.textplates.Worlds.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPItems;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Sneak + scroll picks the paint face, which reaches the server. */
class PaintFaceTest {

    @Test
    void scrollingUpTwiceSelectsUpOnBothSidesAndPaintsTheNextPlate() {
        // particleFace starts the selection at -1, so the steps count from a known value.
        particleFace();
        Host host = session(TPItems.SMALL_PLATE, Blocks.OAK_PLANKS, "A");
        host.sneak(true);
        // scroll returns true when it consumes the event; from -1 one step gives 0 (DOWN), the
        // next gives 1 (UP).
        assertTrue(host.scroll(1));
        assertEquals(0, TextPlatesClient.getClientSelectedFaceIndex());
        assertTrue(host.scroll(1));
        assertEquals(1, TextPlatesClient.getClientSelectedFaceIndex());
        // The server attachment already holds 1, so the payload has been handled by the time
        // scroll returns.
        assertEquals(1, host.serverPlayer.getData(TPAttachmentTypes.SELECTED_PAINT_FACE));

        host.useOn(STONE, Direction.UP, new Vec3(0.5, 1, 0.5));
        SubPlate placed = plate(host.serverLevel, ABOVE).getSubPlates().getFirst();
        // The new sub-plate takes the held oak planks and face UP as its paint.
        assertEquals(Blocks.OAK_PLANKS, placed.paint());
        assertEquals(Direction.UP, placed.paintFace());
        host.tick();
        assertTrue(host.clientPlayer.actionBar.getString().endsWith("UP"));
    }

    @Test
    void aZeroDeltaNoSneakingOrAnotherItemChangesNothing() {
        particleFace();
        Host host = session(TPItems.SMALL_PLATE, null, "");
        host.sneak(true);
        // Each of the three cases returns false, so the scroll is left for normal use.
        assertFalse(host.scroll(0));
        host.sneak(false);
        assertFalse(host.scroll(1));
        host.sneak(true);
        host.hold(new Item(new Item.Properties()), null);
        assertFalse(host.scroll(1));
        // Neither side's index moved from -1.
        assertEquals(-1, TextPlatesClient.getClientSelectedFaceIndex());
        assertEquals(-1, host.serverPlayer.getData(TPAttachmentTypes.SELECTED_PAINT_FACE));
    }
}
