/*
 * Renders text plates and checks the vertices that the block entity renderer emits. draw builds a
 * north-facing plate entity with a horizontal rotation and its sub-plates, then returns the vertex
 * list. corners splits that list into 24-vertex cubes and reduces each cube to its lower-left
 * pixel. The tests count cubes, compare corner sets with a character's bit pattern, and read the
 * colour and UV of the first vertex, which belongs to the background slab when one is drawn. The
 * background test changes static client config values and restores them in a finally block, so a
 * failed assertion does not leave them changed.
 */
package com.zenmevio.textplates;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenmevio.textplates.TextPlatesClientConfig.BackgroundMode;
import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.data.CharacterPatterns;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.registries.TPBlockEntityTypes;
import com.zenmevio.textplates.registries.TPBlocks;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The block entity renderer's glyph cubes and backgrounds. */
class RendererTest {
    /**
     * The number of vertices each drawn cube adds; corners slices the list in steps of this size,
     * so a change in how a cube is emitted breaks every count and corner check here.
     */
    private static final int CUBE = 24;

    /** A north-facing plate: its local x and y are the world's, so pixel positions read directly. */
    private static List<Vertex> draw(int rotation, SubPlate... subPlates) {
        Host.load();
        TextPlateBlockEntity plate = new TextPlateBlockEntity(new BlockPos(0, 0, 0),
                TPBlocks.TEXT_PLATE.get().defaultBlockState().setValue(TextPlateBlock.FACING, Direction.NORTH));
        plate.setHorizontalRotation(rotation);
        for (SubPlate subPlate : subPlates) plate.addSubPlate(subPlate);
        return Host.render(plate, TPBlockEntityTypes.TEXT_PLATE.get());
    }

    /** The lower-left corner of each cube, in pixels. */
    private static Set<List<Integer>> corners(List<Vertex> vertices) {
        Set<List<Integer>> corners = new HashSet<>();
        // Each step takes one cube's vertices; a list whose size is not a multiple of CUBE makes
        // subList throw.
        for (int i = 0; i < vertices.size(); i += CUBE) {
            // Minimums start at 1, one block width, so a cube whose vertices all lie at or beyond
            // 1 reports pixel 16.
            float x = 1, y = 1;
            for (Vertex vertex : vertices.subList(i, i + CUBE)) {
                x = Math.min(x, vertex.position.x);
                y = Math.min(y, vertex.position.y);
            }
            // Converts block units to pixels: a minimum x of 0.25 becomes round(4.0) = 4.
            corners.add(List.of(Math.round(x * 16), Math.round(y * 16)));
        }
        return corners;
    }

    private static TextureAtlasSprite sprite(String id) {
        // Each new id gets its own slot in the test client's block atlas, so equal UVs mean the
        // same texture.
        return Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS).apply(ResourceLocation.parse(id));
    }

    @Test
    void aGlyphIsOneCubePerPixelTurnedWithThePlate() {
        // A large plate draws one cube per set pixel of the glyph, and both 'A' and 'a' give 66.
        assertEquals(66 * CUBE, draw(0, new SubPlate(PlateSize.LARGE, 0, 0, 'A', 0)).size());
        assertEquals(66 * CUBE, draw(0, new SubPlate(PlateSize.LARGE, 0, 0, 'a', 0)).size());

        BigInteger dot = CharacterPatterns.getPattern('.');
        Set<List<Integer>> upright = new HashSet<>(), turned = new HashSet<>();
        for (int bit = 0; bit < 256; bit++) {
            if (!dot.testBit(bit)) continue;
            // Bits run over a 16x16 grid as row * 16 + column, so bit 17 is row 1, column 1.
            int row = bit / 16, column = bit % 16;
            // Unrotated, the pattern is mirrored on both axes: row 0, column 0 lands at pixel (15,
            // 15).
            upright.add(List.of(15 - column, 15 - row));
            // At 90 degrees the same bit lands at (row, 15 - column): row 0, column 0 gives (0,
            // 15).
            turned.add(List.of(row, 15 - column));
        }
        assertEquals(upright, corners(draw(0, new SubPlate(PlateSize.LARGE, 0, 0, '.', 0))));
        assertEquals(turned, corners(draw(90, new SubPlate(PlateSize.LARGE, 0, 0, '.', 0))));
    }

    @Test
    void aSpaceAnUnknownCharacterAndAPixelAreOneSolidCube() {
        List<Vertex> vertices = draw(0, new SubPlate(PlateSize.TINY, 0, 0, ' ', 0xFF00FF00),
                new SubPlate(PlateSize.TINY, 4, 0, '~', 0), SubPlate.colored(PlateSize.PIXEL, 8, 0, 0));
        // Three sub-plates give three cubes: neither the space nor the unknown '~' draws a glyph
        // pattern.
        assertEquals(3 * CUBE, vertices.size());
        // The tiny plates at y 0 have their lower-left corner at pixel row 12, and the pixel at
        // row 15, so y 0 is the top edge of the plate.
        assertEquals(Set.of(List.of(0, 12), List.of(4, 12), List.of(8, 15)), corners(vertices));
        // The first cube is the space, coloured 0xFF00FF00: its green byte gives 1.0 and its red
        // byte 0.0.
        assertEquals(1.0f, vertices.getFirst().green);
        assertEquals(0.0f, vertices.getFirst().red);
    }

    @Test
    void paintAndTheBackgroundModesDrawASlabBehindThePlate() {
        // Paint: the paint block's face texture, on a glyph plate
        List<Vertex> painted = draw(0, new SubPlate(PlateSize.TINY, 0, 0, 'I', 0, Blocks.OAK_PLANKS, Direction.UP));
        // One slab cube plus 54 cubes for the 'I' pattern.
        assertEquals(CUBE + 54 * CUBE, painted.size());
        // The slab's first vertex takes U0 and V1 of the paint block's sprite.
        assertEquals(sprite("minecraft:block/oak_planks").getU0(), painted.getFirst().u);
        assertEquals(sprite("minecraft:block/oak_planks").getV1(), painted.getFirst().v);

        try {
            // SOLID_COLOR: tinted by the colour settings, on a space
            TextPlatesClientConfig.BACKGROUND_MODE.set(BackgroundMode.SOLID_COLOR);
            // Green 0 with the other colour settings gives magenta (1, 0, 1), which the next
            // assertion reads.
            TextPlatesClientConfig.BACKGROUND_COLOR_G.set(0);
            Vertex solid = draw(0, new SubPlate(PlateSize.SMALL, 0, 0, ' ', 0)).getFirst();
            assertEquals(List.of(1f, 0f, 1f), List.of(solid.red, solid.green, solid.blue));
            // With a background mode on, a space gives two cubes: the slab and the space's own
            // cube.
            assertEquals(2 * CUBE, draw(0, new SubPlate(PlateSize.SMALL, 0, 0, ' ', 0)).size());

            // TEXTURE: the backgroundTexture sprite, on a pixel
            TextPlatesClientConfig.BACKGROUND_MODE.set(BackgroundMode.TEXTURE);
            TextPlatesClientConfig.BACKGROUND_TEXTURE.set("minecraft:block/stone");
            Vertex textured = draw(0, SubPlate.colored(PlateSize.PIXEL, 0, 0, 0)).getFirst();
            assertEquals(sprite("minecraft:block/stone").getU0(), textured.u);
            // Green stays 1 although BACKGROUND_COLOR_G is still 0, so texture mode does not use
            // the colour settings.
            assertEquals(1f, textured.green);
        } finally {
            // Resets all three settings that this test changed.
            TextPlatesClientConfig.BACKGROUND_MODE.set(BackgroundMode.NONE);
            TextPlatesClientConfig.BACKGROUND_COLOR_G.set(255);
            TextPlatesClientConfig.BACKGROUND_TEXTURE.set("minecraft:block/white_concrete");
        }
    }
}
