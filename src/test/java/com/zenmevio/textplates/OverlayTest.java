/*
 * Checks what the overlay draws for a block hit while a plate item is held. Grid lines go to
 * RenderType.lines with their alpha read from GRID_LINE_ALPHA on every render, and a green preview
 * quad goes to debugQuads. Nothing is drawn without a plate item, off a face that is not sturdy,
 * or at another render stage. Over an existing plate the preview sits on that plate's face.
 */
package com.zenmevio.textplates;

import static com.zenmevio.textplates.Worlds.ABOVE;
import static com.zenmevio.textplates.Worlds.STONE;
import static com.zenmevio.textplates.Worlds.session;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenmevio.textplates.registries.TPItems;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The grid overlay and placement preview. */
class OverlayTest {
    /**
     * A hit on the top face of the stone block, 0.3 along x and 0.6 along z.
     */
    private static final BlockHitResult STONE_TOP = new BlockHitResult(new Vec3(0.3, 1, 0.6), Direction.UP, STONE, false);

    @Test
    void theGridLinesTakeTheirAlphaFromTheSetting() {
        Host host = session(TPItems.TINY_PLATE, null, "");
        try {
            TextPlatesClientConfig.GRID_LINE_ALPHA.set(0.2);
            Map<RenderType, List<Vertex>> drawn = host.renderOverlay(STONE_TOP);
            // 68 vertices make 34 line segments of two vertices each.
            assertEquals(68, drawn.get(RenderType.lines()).size());
            assertTrue(drawn.get(RenderType.lines()).stream().allMatch(v -> v.alpha == 0.2f));
            // Each line's normal is its own direction on the face, so the shader can widen it
            List<Vertex> lines = drawn.get(RenderType.lines());
            // Vertices come in start and end pairs, one pair per segment.
            for (int i = 0; i < lines.size(); i += 2) {
                Vector3f direction = new Vector3f(lines.get(i + 1).position).sub(lines.get(i).position).normalize();
                assertTrue(lines.get(i).normal.equals(direction, 1e-4f) && lines.get(i + 1).normal.equals(direction, 1e-4f));
            }
            // The preview is one quad of four vertices at alpha 0.3 with full green.
            assertEquals(4, drawn.get(RenderType.debugQuads()).size());
            assertTrue(drawn.get(RenderType.debugQuads()).stream().allMatch(v -> v.alpha == 0.3f && v.green == 1f));
        } finally {
            TextPlatesClientConfig.GRID_LINE_ALPHA.set(0.5);
        }
        // Back at 0.5, the next render draws at 0.5, so the alpha is read on each render.
        assertEquals(0.5f, host.renderOverlay(STONE_TOP).get(RenderType.lines()).getFirst().alpha);
    }

    @Test
    void nothingIsDrawnWithoutAPlateItemOrOffASturdyFace() {
        Host host = session(() -> new Item(new Item.Properties()), null, "");
        assertTrue(host.renderOverlay(STONE_TOP).isEmpty());
        // A plate item in the off hand is enough for the preview.
        host.clientPlayer.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(TPItems.SMALL_PLATE.get()));
        assertEquals(4, host.renderOverlay(STONE_TOP).get(RenderType.debugQuads()).size());
        // Only the stage after translucent blocks draws
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        // The buffers are cleared first, so any vertex found afterwards would have come from this
        // event.
        buffers.vertices.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, new PoseStack(), new Camera(new Vec3(0, 0, 0))));
        assertTrue(buffers.vertices.isEmpty());
        // Air has no sturdy top face, so nothing is drawn over it.
        BlockPos air = new BlockPos(0, 5, 0);
        assertTrue(host.renderOverlay(new BlockHitResult(new Vec3(0.3, 6, 0.6), Direction.UP, air, false)).isEmpty());
    }

    @Test
    void onAnExistingPlateThePreviewSitsOnThatPlatesFace() {
        Host host = session(TPItems.TINY_PLATE, null, "");
        // Placing a tiny plate first creates the plate block at ABOVE.
        host.useOn(STONE, Direction.UP, new Vec3(0.5, 1, 0.5));
        // Looked at from the side, the plate's own face (up) still gets the preview
        List<Vertex> preview = host.renderOverlay(new BlockHitResult(new Vec3(0.3, 1.03, 0.6), Direction.NORTH, ABOVE, false))
                .get(RenderType.debugQuads());
        assertEquals(4, preview.size());
        // The quad lies at y 1.0645, 0.002 above the plate's one-pixel top at 1 + 1/16 = 1.0625.
        for (Vertex corner : preview) assertEquals(1.0645f, corner.position.y, 1e-4f);
        // x 0.3 is pixel 4.8, column 4, so the 4-pixel tiny cell spans 4/16..8/16 = 0.25..0.5; z
        // spans pixels 6..10, 0.375..0.625.
        assertEquals(0.25f, (float) preview.stream().mapToDouble(v -> v.position.x).min().orElseThrow(), 1e-4f);
        assertEquals(0.5f, (float) preview.stream().mapToDouble(v -> v.position.x).max().orElseThrow(), 1e-4f);
        assertEquals(0.375f, (float) preview.stream().mapToDouble(v -> v.position.z).min().orElseThrow(), 1e-4f);
        assertEquals(0.625f, (float) preview.stream().mapToDouble(v -> v.position.z).max().orElseThrow(), 1e-4f);
    }
}
