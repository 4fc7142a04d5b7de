/*
 * Checks that a text plate's state on the server reaches the client's level, that a saved plate
 * loads back unchanged, and that a player's sentence and selected paint face survive saving and
 * respawn. paintedPlate clicks twice on top of the stone with a small plate, oak planks in the
 * offhand, paint face index 3 and the player facing west. The first two tests read back the plate
 * it leaves at ABOVE on each side.
 */
package com.zenmevio.textplates;

import static com.zenmevio.textplates.Worlds.ABOVE;
import static com.zenmevio.textplates.Worlds.STONE;
import static com.zenmevio.textplates.Worlds.plate;
import static com.zenmevio.textplates.Worlds.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPItems;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The client's copy of a plate, saving plates and players. */
class SyncAndSaveTest {

    private static Host paintedPlate() {
        Host host = session(TPItems.SMALL_PLATE, Blocks.OAK_PLANKS, "AB");
        // Face index 3 is Direction.SOUTH in Minecraft's order (down, up, north, south, west,
        // east), which the save test reads back as the paint face.
        host.serverPlayer.setData(TPAttachmentTypes.SELECTED_PAINT_FACE, 3);
        // Facing west gives the plate a horizontal rotation of 90, which both later tests assert.
        host.serverPlayer.facing = Direction.WEST;
        // The two clicks hit the top face at different x positions, so each one places its own
        // sub-plate.
        host.useOn(STONE, Direction.UP, new Vec3(0.03, 1, 0.97));
        host.useOn(STONE, Direction.UP, new Vec3(0.53, 1, 0.97));
        return host;
    }

    @Test
    void everyChangeOnTheServerReachesTheClientsCopy() {
        Host host = paintedPlate();
        TextPlateBlockEntity server = plate(host.serverLevel, ABOVE);
        TextPlateBlockEntity client = plate(host.clientLevel, ABOVE);
        assertEquals(server.getSubPlates(), client.getSubPlates());
        assertEquals(90, client.getHorizontalRotation());

        // The client value is checked straight after each server call, so every change must reach
        // the client as it happens, with no tick in between.
        server.setHorizontalRotation(180);
        assertEquals(180, client.getHorizontalRotation());
        server.removeSubPlateAt(9, 0);
        assertEquals(server.getSubPlates(), client.getSubPlates());
        // Removing one sub-plate leaves exactly one, so the painted plate held two.
        assertEquals(1, client.getSubPlates().size());
        server.clear();
        assertTrue(client.isEmpty());
    }

    @Test
    void aSavedPlateLoadsWithItsSubPlatesAndRotation() {
        TextPlateBlockEntity saved = plate(paintedPlate().serverLevel, ABOVE);
        // A fresh server-side level with the same block state gives an empty plate entity to load
        // into.
        Level level = new Level(false);
        level.setBlock(ABOVE, saved.getBlockState(), 3);
        TextPlateBlockEntity loaded = plate(level, ABOVE);
        // Round-trips the plate through its saved data without metadata.
        loaded.loadWithComponents(saved.saveWithoutMetadata(null), null);
        assertEquals(saved.getSubPlates(), loaded.getSubPlates());
        assertEquals(Direction.SOUTH, loaded.getSubPlates().getFirst().paintFace());
        assertEquals(90, loaded.getHorizontalRotation());
    }

    @Test
    void aPlayersSentenceAndFaceSurviveSavingAndDeath() {
        Host host = session(TPItems.SMALL_PLATE, null, "HELLO");
        host.serverPlayer.getData(TPAttachmentTypes.SENTENCE).setCurrentIndex(3);
        host.serverPlayer.setData(TPAttachmentTypes.SELECTED_PAINT_FACE, 4);

        // One player is loaded from saved data and the other comes from respawning; the loop
        // checks the same three values on both.
        ServerPlayer loaded = new ServerPlayer(host.serverLevel);
        Host.loadPlayer(loaded, Host.savePlayer(host.serverPlayer));
        ServerPlayer respawned = host.respawn();
        for (ServerPlayer player : new ServerPlayer[] {loaded, respawned}) {
            TextPlateSentence sentence = player.getData(TPAttachmentTypes.SENTENCE);
            assertEquals("HELLO", sentence.getSentence());
            assertEquals(3, sentence.getCurrentIndex());
            assertEquals(4, player.getData(TPAttachmentTypes.SELECTED_PAINT_FACE));
        }

        // A saved index outside the sentence is pulled back into range
        assertEquals(5, TextPlateSentence.CODEC.decode(Map.of("sentence", "HELLO", "currentIndex", 99)).getCurrentIndex());
        // Together with the line above: 99 is clamped to 5, the length of HELLO, and -4 to 0, so
        // the index ranges from 0 to the sentence length inclusive.
        assertEquals(0, TextPlateSentence.CODEC.decode(Map.of("sentence", "HELLO", "currentIndex", -4)).getCurrentIndex());
    }
}
