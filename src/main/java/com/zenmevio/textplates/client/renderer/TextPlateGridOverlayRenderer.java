/*
 * Draws a placement guide while the player holds a sub-plate item and looks at a block: a 16 by 16
 * line grid over the plate face and a green square marking where a plate of the held size would
 * land. onRenderLevelStage picks the target block and facing, and calculateGridPosition turns the
 * hit point into a pixel cell. Both drawing methods share transformToFace, which maps the face's
 * 0-1 square onto the block surface, and all geometry is built in block space after a
 * camera-relative translation.
 */
package com.zenmevio.textplates.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenmevio.textplates.TextPlatesClientConfig;
import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.content.items.SubPlateItem;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.registries.TPBlocks;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class TextPlateGridOverlayRenderer {
    private static final float GRID_OFFSET = 0.002F;
    private static final float PIXEL = 0.0625F;

    private TextPlateGridOverlayRenderer() {}

    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Drawing only in this stage renders the overlay once per frame, after translucent blocks,
        // instead of once for every stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) {
            return;
        }

        // Must be holding a SubPlateItem in either hand
        ItemStack heldItem = player.getMainHandItem();
        SubPlateItem plateItem = null;
        // The main hand wins when both hands hold a plate, so its size decides the preview.
        if (heldItem.getItem() instanceof SubPlateItem mainPlate) {
            plateItem = mainPlate;
        } else if (player.getOffhandItem().getItem() instanceof SubPlateItem offhandPlate) {
            plateItem = offhandPlate;
        }
        if (plateItem == null) {
            return;
        }

        // Must be looking at a block
        HitResult hitResult = mc.hitResult;
        if (!(hitResult instanceof BlockHitResult blockHit)) {
            return;
        }

        Level level = player.level();
        BlockPos hitPos = blockHit.getBlockPos();
        var hitState = level.getBlockState(hitPos);

        Direction facing;
        BlockPos renderPos;

        // Targeting an existing plate reuses its position and stored facing, so the grid sits on
        // that plate rather than on the block behind it.
        if (hitState.is(TPBlocks.TEXT_PLATE.get())) {
            // Hit an existing plate - show grid on that plate's face
            renderPos = hitPos;
            facing = hitState.getValue(TextPlateBlock.FACING);
        } else {
            // Check if we can place on this block
            if (!hitState.isFaceSturdy(level, hitPos, blockHit.getDirection())) {
                return;
            }
            // A placed plate would occupy the neighbouring block on the clicked side and face away
            // from the clicked block, so both values come from the hit direction.
            renderPos = hitPos.relative(blockHit.getDirection());
            facing = blockHit.getDirection();
        }

        PlateSize size = plateItem.getSize();

        // Calculate grid position based on hit location
        int[] gridPos = calculateGridPosition(renderPos, facing, blockHit.getLocation(), size);

        PoseStack poseStack = event.getPoseStack();
        Camera camera = event.getCamera();
        Vec3 camPos = camera.getPosition();

        poseStack.pushPose();
        // Block coordinates minus the camera position give camera-relative offsets, the space this
        // stage's pose stack works in.
        poseStack.translate(
                renderPos.getX() - camPos.x,
                renderPos.getY() - camPos.y,
                renderPos.getZ() - camPos.z);

        MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();

        // Render placement preview first (behind grid)
        VertexConsumer quadConsumer = bufferSource.getBuffer(RenderType.debugQuads());
        renderPlacementPreview(poseStack, quadConsumer, facing, gridPos, size);
        // Each batch is ended right after it is filled, so the quads are drawn before the line
        // buffer is requested and no vertices stay pending once the pose is popped.
        bufferSource.endBatch(RenderType.debugQuads());

        // Render grid lines on top
        VertexConsumer lineConsumer = bufferSource.getBuffer(RenderType.lines());
        renderGrid(poseStack, lineConsumer, facing);
        bufferSource.endBatch(RenderType.lines());

        poseStack.popPose();
    }

    /**
     * Returns the top-left cell {column, row} of the plate footprint, with rows counted downward
     * from the face's top edge.
     */
    private static int[] calculateGridPosition(BlockPos pos, Direction facing, Vec3 hitVec, PlateSize size) {
        if (size == PlateSize.LARGE) {
            // Large plates always cover the entire face
            return new int[]{0, 0};
        }

        // Calculate hit position on face (0.0 to 1.0)
        double localX = hitVec.x - pos.getX();
        double localY = hitVec.y - pos.getY();
        double localZ = hitVec.z - pos.getZ();

        double u, v;
        // Each facing maps the hit point onto face coordinates u and v in 0-1; the 1.0 - terms
        // mirror an axis so that u and v follow the orientation transformToFace gives that face.
        switch (facing) {
            case DOWN -> { u = localX; v = localZ; }
            case UP -> { u = localX; v = 1.0 - localZ; }
            case SOUTH -> { u = 1.0 - localX; v = 1.0 - localY; }
            case NORTH -> { u = localX; v = 1.0 - localY; }
            case EAST -> { u = localZ; v = 1.0 - localY; }
            case WEST -> { u = 1.0 - localZ; v = 1.0 - localY; }
            default -> { u = 0; v = 0; }
        }

        // Convert to pixel grid
        int gridX = Math.max(0, Math.min(16 - size.getPixels(), (int)(u * 16)));
        int gridY = Math.max(0, Math.min(16 - size.getPixels(), (int)(v * 16)));

        return new int[]{gridX, gridY};
    }

    private static void renderPlacementPreview(PoseStack poseStack, VertexConsumer consumer,
                                               Direction facing, int[] gridPos, PlateSize size) {
        poseStack.pushPose();
        transformToFace(poseStack, facing);

        var matrix = poseStack.last().pose();

        // Green semi-transparent preview
        float r = 0.0F, g = 1.0F, b = 0.0F, a = 0.3F;

        float x0, y0, x1, y1;
        if (size == PlateSize.LARGE) {
            x0 = 0; y0 = 0; x1 = 1; y1 = 1;
        } else {
            x0 = gridPos[0] * PIXEL;
            // Calculate actual Y from plate's visual position
            y0 = (16 - gridPos[1] - size.getPixels()) * PIXEL;
            x1 = x0 + size.getPixels() * PIXEL;
            y1 = y0 + size.getPixels() * PIXEL;
        }

        // Render a filled quad for preview
        consumer.addVertex(matrix, x0, y0, 0).setColor(r, g, b, a);
        consumer.addVertex(matrix, x1, y0, 0).setColor(r, g, b, a);
        consumer.addVertex(matrix, x1, y1, 0).setColor(r, g, b, a);
        consumer.addVertex(matrix, x0, y1, 0).setColor(r, g, b, a);

        poseStack.popPose();
    }

    private static void renderGrid(PoseStack poseStack, VertexConsumer consumer, Direction facing) {
        poseStack.pushPose();
        transformToFace(poseStack, facing);

        var matrix = poseStack.last().pose();

        // White grid lines, as transparent as the gridLineAlpha setting says
        float r = 1.0F, g = 1.0F, b = 1.0F, a = TextPlatesClientConfig.GRID_LINE_ALPHA.get().floatValue();

        // Vertical lines (17 lines for 16 columns)
        for (int i = 0; i <= 16; i++) {
            // i runs from 0 to 16 inclusive, so the last line lands at x = 1, the face's right
            // edge.
            float x = i * PIXEL;
            addLine(consumer, matrix, x, 0, 0, x, 1, 0, r, g, b, a);
        }

        // Horizontal lines (17 lines for 16 rows)
        for (int i = 0; i <= 16; i++) {
            float y = i * PIXEL;
            addLine(consumer, matrix, 0, y, 0, 1, y, 0, r, g, b, a);
        }

        poseStack.popPose();
    }

    private static void addLine(VertexConsumer consumer, Matrix4f matrix,
                                float x1, float y1, float z1, float x2, float y2, float z2,
                                float r, float g, float b, float a) {
        // The lines render type reads each vertex's normal as the line's direction after the pose.
        Vector3f direction = matrix.transformDirection(new Vector3f(x2 - x1, y2 - y1, z2 - z1)).normalize();
        // Both ends share the same normal; each pair of vertices forms one separate segment in the
        // lines buffer.
        consumer.addVertex(matrix, x1, y1, z1).setColor(r, g, b, a).setNormal(direction.x, direction.y, direction.z);
        consumer.addVertex(matrix, x2, y2, z2).setColor(r, g, b, a).setNormal(direction.x, direction.y, direction.z);
    }

    // Moves the pose onto the plate's front surface (one pixel deep plus a small offset)
    private static void transformToFace(PoseStack poseStack, Direction facing) {
        // Each case puts the face square on the plate's front surface: 0.0645 is PIXEL plus
        // GRID_OFFSET and 0.9355 is one minus that, while the rotations turn the square so its x
        // and y follow the u, v mapping in calculateGridPosition.
        switch (facing) {
            case DOWN:
                poseStack.translate(0, 0.9355F, 1);
                poseStack.mulPose(Axis.XP.rotationDegrees(-90));
                break;
            case UP:
                poseStack.translate(0, 0.0645F, 0);
                poseStack.mulPose(Axis.XP.rotationDegrees(90));
                break;
            case SOUTH:
                poseStack.translate(0, 0, 0.0645F);
                poseStack.mulPose(Axis.YP.rotationDegrees(180));
                // Shifting by -1 in the turned frame moves the square's 0-1 x range back onto 0-1
                // in block space after the 180-degree turn.
                poseStack.translate(-1, 0, 0);
                break;
            case NORTH:
                poseStack.translate(0, 0, 0.9355F);
                break;
            case EAST:
                poseStack.translate(0.0645F, 0, 0);
                poseStack.mulPose(Axis.YP.rotationDegrees(-90));
                break;
            case WEST:
                poseStack.translate(0.9355F, 0, 1);
                poseStack.mulPose(Axis.YP.rotationDegrees(90));
                break;
            default:
                break;
        }
    }
}
