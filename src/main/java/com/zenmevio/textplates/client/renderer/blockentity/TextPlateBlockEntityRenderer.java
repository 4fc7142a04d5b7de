package com.zenmevio.textplates.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenmevio.textplates.TextPlatesClientConfig;
import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.data.CharacterPatterns;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.data.SubPlate;

import java.math.BigInteger;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

/**
 * Renderer for text plate block entities
 * Renders sub-plates based on their size and character content
 */
public class TextPlateBlockEntityRenderer implements BlockEntityRenderer<TextPlateBlockEntity> {

    private static final float PIXEL = 1.0f / 16.0f; // One pixel in 16x16 grid
    private static final float THICKNESS = PIXEL; // 1-pixel thick plates
    private static final float OFFSET = 0.001f; // Small offset to avoid z-fighting between layers
    private static final float BG_INFLATE = 0.001f; // How far the background extends past the plate edges

    /**
     * The sprite is cached together with the config path it came from, so a changed
     * BACKGROUND_TEXTURE is picked up on the next lookup.
     */
    private TextureAtlasSprite cachedSprite;
    private String cachedTexturePath;

    public TextPlateBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        // Context can be used for caching if needed
    }

    /**
     * Gets the background texture sprite from config, reloading if path changed
     */
    private TextureAtlasSprite getBackgroundSprite() {
        String configPath = TextPlatesClientConfig.BACKGROUND_TEXTURE.get();
        // A mismatch, including first use when both fields are null, resolves the sprite again.
        // Otherwise the atlas lookup is skipped, which matters because addVertex calls this once
        // per vertex.
        if (cachedSprite == null || cachedTexturePath == null || !cachedTexturePath.equals(configPath)) {
            cachedTexturePath = configPath;
            ResourceLocation textureLoc = ResourceLocation.parse(configPath);
            cachedSprite = Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS).apply(textureLoc);
        }
        return cachedSprite;
    }

    /**
     * Gets the sprite for a block at a specific face.
     * For side-facing plates, gets the side texture directly (not the top texture).
     */
    private TextureAtlasSprite getSpriteForBlock(Block block, @Nullable Direction face) {
        BakedModel model = Minecraft.getInstance().getBlockRenderer().getBlockModel(block.defaultBlockState());

        // For side-facing plates, get the side texture directly
        if (face != null) {
            // Only quads culled against the given face are requested. A model whose texture sits
            // only in unculled quads gets an empty list here and falls back to the particle icon.
            List<BakedQuad> quads = model.getQuads(block.defaultBlockState(), face, RandomSource.create(), ModelData.EMPTY, null);
            if (!quads.isEmpty()) {
                // Only the first quad's sprite is used, so a face built from several textures
                // shows just one of them.
                return quads.getFirst().getSprite();
            }
        }

        // Default: use particle icon
        return model.getParticleIcon();
    }

    @Override
    public void render(TextPlateBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                      MultiBufferSource buffer, int packedLight, int packedOverlay) {

        List<SubPlate> subPlates = blockEntity.getSubPlates();
        // Returning before pushPose keeps the push and pop balanced; nothing is drawn for an
        // entity with no sub-plates.
        if (subPlates.isEmpty()) return;

        // Get block state for rotation
        Direction facing = blockEntity.getBlockState().getValue(TextPlateBlock.FACING);
        // The rotation goes to transformToFace and to every sub-plate, where
        // renderCharacterPattern remaps glyph pixels by it.
        int rotation = blockEntity.getHorizontalRotation();

        poseStack.pushPose();

        // Transform to face direction
        transformToFace(poseStack, facing, rotation);

        // All sub-plates, backgrounds and glyph pixels of this block go into one solid-block
        // buffer, so every sprite used must come from the block atlas.
        VertexConsumer vertexConsumer = buffer.getBuffer(Sheets.solidBlockSheet());

        for (SubPlate subPlate : subPlates) {
            renderSubPlate(poseStack, vertexConsumer, subPlate, packedLight, packedOverlay, rotation);
        }

        poseStack.popPose();
    }

    /**
     * Renders a single sub-plate
     */
    private void renderSubPlate(PoseStack poseStack, VertexConsumer vertexConsumer,
                                SubPlate subPlate, int packedLight, int packedOverlay, int rotation) {
        PlateSize size = subPlate.size();
        int color = subPlate.color();
        Block paint = subPlate.paint();
        Direction paintFace = subPlate.paintFace();
        // Color is unpacked as 0xAARRGGBB. For 0x80FF8000 this gives r=1.0, g≈0.502, b=0 and
        // a≈0.502.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = ((color >> 24) & 0xFF) / 255.0f;
        // Alpha 0 is read as opaque, so a plain 0xRRGGBB value renders fully opaque and a fully
        // transparent plate cannot be requested.
        if (a == 0) a = 1.0f; // Default to opaque if alpha not set

        int pixels = size.getPixels();
        float sizeInBlocks = pixels * PIXEL;
        // With gridX=2, gridY=0 and a 4-pixel size, the plate spans x 0.125..0.375 and y
        // 0.75..1.0, so grid row 0 lands at the top.
        float startX = subPlate.gridX() * PIXEL;
        // Flip Y coordinate: grid 0 is top, but we need bottom-left rendering origin
        float startY = (16 - subPlate.gridY() - pixels) * PIXEL;

        // For sizes with text, render character pattern as individual pixels
        if (size.hasText()) {
            char character = subPlate.character();

            // If this is a space character OR no pattern exists, render as solid cube
            if (character == ' ' || !CharacterPatterns.hasPattern(character)) {
                // Spaces get the same background handling as pixel mode
                TextPlatesClientConfig.BackgroundMode mode = TextPlatesClientConfig.BACKGROUND_MODE.get();

                // Paint forces a background even when the mode is NONE. Without paint, the mode
                // alone decides whether a texture or a solid color is drawn.
                if (paint != null || mode != TextPlatesClientConfig.BackgroundMode.NONE) {
                    renderBackground(poseStack, vertexConsumer, startX, startY, sizeInBlocks,
                        mode, paint, paintFace, packedLight, packedOverlay);
                }

                renderSolidCube(poseStack, vertexConsumer, startX, startY, sizeInBlocks,
                    r, g, b, a, packedLight, packedOverlay);
                // Returning here skips the glyph path, so a space or an unknown character becomes
                // one full cube in the plate color over the background.
                return;
            }

            renderCharacterPattern(poseStack, vertexConsumer, character,
                startX, startY, size, r, g, b, a, packedLight, packedOverlay, rotation, paint, paintFace);
        } else {
            // For pixel mode, still render background if paint exists or mode != NONE
            TextPlatesClientConfig.BackgroundMode mode = TextPlatesClientConfig.BACKGROUND_MODE.get();

            if (paint != null || mode != TextPlatesClientConfig.BackgroundMode.NONE) {
                renderBackground(poseStack, vertexConsumer, startX, startY, sizeInBlocks,
                    mode, paint, paintFace, packedLight, packedOverlay);
            }

            // Solid cube for pixel mode
            renderSolidCube(poseStack, vertexConsumer, startX, startY, sizeInBlocks,
                r, g, b, a, packedLight, packedOverlay);
        }
    }

    /**
     * Renders a character as individual pixels, transforming coordinates based on rotation
     */
    private void renderCharacterPattern(PoseStack poseStack, VertexConsumer vertexConsumer,
                                        char character, float startX, float startY, PlateSize size,
                                        float r, float g, float b, float a, int packedLight, int packedOverlay,
                                        int rotation, @Nullable Block paint,
                                        @Nullable Direction paintFace) {
        BigInteger pattern = CharacterPatterns.getPattern(character);
        float textScale = size.getTextScale();
        // A glyph always covers 16 pattern pixels per side, so its drawn size is 16*pixelSize.
        // That size is set by the text scale, not by getPixels().
        float pixelSize = PIXEL * textScale;
        float sizeInBlocks = size.getPixels() * PIXEL;

        // Render background if paint exists or mode != NONE
        TextPlatesClientConfig.BackgroundMode mode = TextPlatesClientConfig.BACKGROUND_MODE.get();

        if (paint != null || mode != TextPlatesClientConfig.BackgroundMode.NONE) {
            renderBackground(poseStack, vertexConsumer, startX, startY, sizeInBlocks, mode, paint, paintFace, packedLight, packedOverlay);
        }

        // Render only the text pixels (background already drawn if needed)
        for (int py = 0; py < 16; py++) {
            for (int px = 0; px < 16; px++) {
                // Transform pixel coordinates based on rotation
                int transformedX = px;
                int transformedY = py;

                // Rotation values other than 0, 90, 180 and 270 match no case and leave the
                // pattern unrotated.
                switch (rotation) {
                    case 0: // No rotation
                        transformedX = px;
                        transformedY = py;
                        break;
                    case 90: // 90° clockwise
                        transformedX = py;
                        transformedY = 15 - px;
                        break;
                    case 180: // 180°
                        transformedX = 15 - px;
                        transformedY = 15 - py;
                        break;
                    case 270: // 270° clockwise (or 90° counterclockwise)
                        transformedX = 15 - py;
                        transformedY = px;
                        break;
                }

                // Now transform to pattern index
                int index = transformedY * 16 + transformedX;

                // Mirror on both X and Y axes
                float x = startX + (15 - px) * pixelSize;
                // Pattern column 0 lands at the right edge and row 0 at the top. For example, px=0
                // and py=0 give x = startX + 15*pixelSize and y = startY + 15*pixelSize.
                float y = startY + (15 - py) * pixelSize;

                // The bit index is row*16+column, in the range 0..255. With rotation 90, px=3 and
                // py=0 give transformedX=0 and transformedY=12, which reads bit 192.
                if (pattern.testBit(index)) {
                    // Render text pixel cube
                    renderSolidCube(poseStack, vertexConsumer, x, y, pixelSize, r, g, b, a, packedLight, packedOverlay);
                }
            }
        }
    }

    /**
     * Renders background quads using a texture (block texture or default, with tinting support)
     */
    private void renderBackground(PoseStack poseStack, VertexConsumer vertexConsumer,
                                  float startX, float startY, float sizeInBlocks,
                                  TextPlatesClientConfig.BackgroundMode mode,
                                  @Nullable Block paint,
                                  @Nullable Direction paintFace,
                                  int packedLight, int packedOverlay) {
        PoseStack.Pose pose = poseStack.last();

        // Calculate vertex positions (covering the plate, inflated slightly past its edges)
        float beginX = startX - BG_INFLATE;
        // The slab extends 0.001 past the plate in x and y only. In z it spans 0.015625..0.0625,
        // so its front lies at the same depth as a cube's front face (THICKNESS).
        float beginY = startY - BG_INFLATE;
        float endX = startX + sizeInBlocks + BG_INFLATE;
        float endY = startY + sizeInBlocks + BG_INFLATE;
        float backZ = PIXEL / 4; // Back of the background slab
        float frontZ = PIXEL; // Front of the background slab

        float r, g, b, u0, v0, u1, v1;

        // Determine texture and color based on whether base block exists
        if (paint != null) {
            // Use base block texture with white tinting
            r = g = b = 1.0f;

            TextureAtlasSprite sprite = getSpriteForBlock(paint, paintFace);
            u0 = sprite.getU0(); // 0, 0
            v0 = sprite.getV0(); // 0, 0
            u1 = sprite.getU1(); // 1, 1
            v1 = sprite.getV1(); // 1, 1
        } else if (mode == TextPlatesClientConfig.BackgroundMode.SOLID_COLOR) {
            // Solid color tint based on color
            r = TextPlatesClientConfig.BACKGROUND_COLOR_R.get() / 255f;
            g = TextPlatesClientConfig.BACKGROUND_COLOR_G.get() / 255f;
            b = TextPlatesClientConfig.BACKGROUND_COLOR_B.get() / 255f;

            // Sample a single point at the sprite center
            TextureAtlasSprite sprite = getBackgroundSprite();
            float midU = (sprite.getU0() + sprite.getU1()) / 2.0f;
            float midV = (sprite.getV0() + sprite.getV1()) / 2.0f;
            // Collapsing all four UVs to the sprite center makes every face sample one texel,
            // which the configured color then tints.
            u0 = midU;
            v0 = midV;
            u1 = u0;
            v1 = v0;
        } else {
            // Default: use default background texture with white tinting
            r = g = b = 1.0f;

            TextureAtlasSprite sprite = getBackgroundSprite();
            u0 = sprite.getU0();
            v0 = sprite.getV0();
            u1 = sprite.getU1();
            v1 = sprite.getV1();
        }

        // Front face
        addVertexWithUV(vertexConsumer, pose, beginX, beginY, frontZ, r, g, b, 1.0f, u0, v1, 0, 0, 1, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, beginY, frontZ, r, g, b, 1.0f, u1, v1, 0, 0, 1, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, endY, frontZ, r, g, b, 1.0f, u1, v0, 0, 0, 1, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, endY, frontZ, r, g, b, 1.0f, u0, v0, 0, 0, 1, packedLight, packedOverlay);

        // Back face
        addVertexWithUV(vertexConsumer, pose, endX, beginY, backZ, r, g, b, 1.0f, u0, v1, 0, 0, -1, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, beginY, backZ, r, g, b, 1.0f, u1, v1, 0, 0, -1, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, endY, backZ, r, g, b, 1.0f, u1, v0, 0, 0, -1, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, endY, backZ, r, g, b, 1.0f, u0, v0, 0, 0, -1, packedLight, packedOverlay);

        // Calculate center UV for flat quads (top, bottom, and sides all map to center)
        float centerU = (u0 + u1) / 2.0f;
        float centerV = (v0 + v1) / 2.0f;

        // Top face (single center pixel for all quads)
        addVertexWithUV(vertexConsumer, pose, beginX, endY, backZ, r, g, b, 1.0f, centerU, centerV, 0, 1, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, endY, frontZ, r, g, b, 1.0f, centerU, centerV, 0, 1, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, endY, frontZ, r, g, b, 1.0f, centerU, centerV, 0, 1, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, endY, backZ, r, g, b, 1.0f, centerU, centerV, 0, 1, 0, packedLight, packedOverlay);

        // Bottom face (single center pixel for all quads)
        addVertexWithUV(vertexConsumer, pose, beginX, beginY, frontZ, r, g, b, 1.0f, centerU, centerV, 0, -1, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, beginY, backZ, r, g, b, 1.0f, centerU, centerV, 0, -1, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, beginY, backZ, r, g, b, 1.0f, centerU, centerV, 0, -1, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, beginY, frontZ, r, g, b, 1.0f, centerU, centerV, 0, -1, 0, packedLight, packedOverlay);

        // Right face (single center pixel for all quads)
        addVertexWithUV(vertexConsumer, pose, endX, beginY, frontZ, r, g, b, 1.0f, centerU, centerV, 1, 0, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, beginY, backZ, r, g, b, 1.0f, centerU, centerV, 1, 0, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, endY, backZ, r, g, b, 1.0f, centerU, centerV, 1, 0, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, endX, endY, frontZ, r, g, b, 1.0f, centerU, centerV, 1, 0, 0, packedLight, packedOverlay);

        // Left face (single center pixel for all quads)
        addVertexWithUV(vertexConsumer, pose, beginX, beginY, backZ, r, g, b, 1.0f, centerU, centerV, -1, 0, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, beginY, frontZ, r, g, b, 1.0f, centerU, centerV, -1, 0, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, endY, frontZ, r, g, b, 1.0f, centerU, centerV, -1, 0, 0, packedLight, packedOverlay);
        addVertexWithUV(vertexConsumer, pose, beginX, endY, backZ, r, g, b, 1.0f, centerU, centerV, -1, 0, 0, packedLight, packedOverlay);
    }

    /**
     * Helper method to add a vertex with UV coordinates
     */
    private void addVertexWithUV(VertexConsumer vertexConsumer, PoseStack.Pose pose,
                                 float x, float y, float z, float r, float g, float b,
                                 float a, float u, float v, float nx, float ny, float nz,
                                 int packedLight, int packedOverlay) {
        vertexConsumer.addVertex(pose, x, y, z)
            .setColor(r, g, b, a)
            .setUv(u, v)
            .setOverlay(packedOverlay)
            .setLight(packedLight)
            .setNormal(pose, nx, ny, nz);
    }

    /**
     * Renders a solid cube (for pixel mode and fallback)
     */
    private void renderSolidCube(PoseStack poseStack, VertexConsumer vertexConsumer,
                                 float startX, float startY, float sizeInBlocks,
                                 float r, float g, float b, float a,
                                 int packedLight, int packedOverlay) {
        // The cube spans z 0..THICKNESS and uses the same size for x and y, so it is always square
        // in the plate plane.
        PoseStack.Pose pose = poseStack.last();
        float endX = startX + sizeInBlocks;
        float endY = startY + sizeInBlocks;
        float endZ = THICKNESS;
        float backZ = 0;

        // Front face (+z)
        addVertex(vertexConsumer, pose, startX, startY, endZ, r, g, b, a, 0, 0, 1, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, startY, endZ, r, g, b, a, 0, 0, 1, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, endY, endZ, r, g, b, a, 0, 0, 1, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, endY, endZ, r, g, b, a, 0, 0, 1, packedLight, packedOverlay);

        // Back face (-z)
        addVertex(vertexConsumer, pose, endX, startY, backZ, r, g, b, a, 0, 0, -1, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, startY, backZ, r, g, b, a, 0, 0, -1, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, endY, backZ, r, g, b, a, 0, 0, -1, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, endY, backZ, r, g, b, a, 0, 0, -1, packedLight, packedOverlay);

        // Top face (+y)
        addVertex(vertexConsumer, pose, startX, endY, backZ, r, g, b, a, 0, 1, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, endY, endZ, r, g, b, a, 0, 1, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, endY, endZ, r, g, b, a, 0, 1, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, endY, backZ, r, g, b, a, 0, 1, 0, packedLight, packedOverlay);

        // Bottom face (-y)
        addVertex(vertexConsumer, pose, startX, startY, endZ, r, g, b, a, 0, -1, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, startY, backZ, r, g, b, a, 0, -1, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, startY, backZ, r, g, b, a, 0, -1, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, startY, endZ, r, g, b, a, 0, -1, 0, packedLight, packedOverlay);

        // Right face (+x)
        addVertex(vertexConsumer, pose, endX, startY, endZ, r, g, b, a, 1, 0, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, startY, backZ, r, g, b, a, 1, 0, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, endY, backZ, r, g, b, a, 1, 0, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, endX, endY, endZ, r, g, b, a, 1, 0, 0, packedLight, packedOverlay);

        // Left face (-x)
        addVertex(vertexConsumer, pose, startX, startY, backZ, r, g, b, a, -1, 0, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, startY, endZ, r, g, b, a, -1, 0, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, endY, endZ, r, g, b, a, -1, 0, 0, packedLight, packedOverlay);
        addVertex(vertexConsumer, pose, startX, endY, backZ, r, g, b, a, -1, 0, 0, packedLight, packedOverlay);
    }

    /**
     * Helper method to add a vertex (for solid cube rendering with hardcoded UV)
     */
    private void addVertex(VertexConsumer vertexConsumer, PoseStack.Pose pose,
                          float x, float y, float z, float r, float g, float b,
                          float a, float nx, float ny, float nz,
                          int packedLight, int packedOverlay) {
        // Use the background texture sprite center UV for solid colored cubes
        TextureAtlasSprite sprite = getBackgroundSprite();
        float u = (sprite.getU0() + sprite.getU1()) / 2.0f;
        float v = (sprite.getV0() + sprite.getV1()) / 2.0f;

        vertexConsumer.addVertex(pose, x, y, z)
            .setColor(r, g, b, a)
            .setUv(u, v)
            .setOverlay(packedOverlay)
            .setLight(packedLight)
            .setNormal(pose, nx, ny, nz);
    }

    /**
     * Transforms the pose stack to position plates on the correct face
     */
    private void transformToFace(PoseStack poseStack, Direction face, int rotation) {
        // All mounted plates are 1-pixel thick, rendered from back (z=0) to front (z=THICKNESS)

        switch (face) {
            case UP -> {
                // Lie flat near the bottom of the block space, facing up
                poseStack.translate(0.5f, PIXEL - OFFSET, 0.5f);
                poseStack.translate(-0.5f, 0, -0.5f);
                // The +90° X turn sends local z to world -y and local y to world +z. The slab
                // therefore spans y -0.001..0.0615, with its +z face turned toward -y.
                poseStack.mulPose(Axis.XP.rotationDegrees(90));
            }
            case DOWN -> {
                // Lie flat near the top of the block space, facing down
                poseStack.translate(0.5f, (15 * PIXEL) + OFFSET, 0.5f);
                // The +0.5 on z here and the -90° X turn map local y 0..1 to world z 1..0 and
                // local z to world +y. That gives y 0.9385..1.001.
                poseStack.translate(-0.5f, 0, 0.5f);
                poseStack.mulPose(Axis.XP.rotationDegrees(-90));
            }
            // No rotation is applied, so the slab spans z 0.9385..1.001 and local x and y match
            // world x and y.
            case NORTH -> {
                // Placed on north face (binds on -z axis) - no extrusion
                poseStack.translate(0, 0, (15 * PIXEL) + OFFSET);
            }
            case SOUTH -> {
                // Placed on south face (binds on +z axis) - no extrusion
                poseStack.translate(0, 0, PIXEL - OFFSET);
                // The -1 translate comes after the 180° turn, so it acts in the rotated frame and
                // moves toward world +x. Local x 0..1 then maps to world x 1..0, and the slab
                // spans z -0.001..0.0615. Swapping these calls moves the plate out of the block.
                poseStack.mulPose(Axis.YP.rotationDegrees(180));
                poseStack.translate(-1, 0, 0);
            }
            case EAST -> {
                // Placed on east face (binds on +x axis) - no extrusion
                poseStack.translate(PIXEL - OFFSET, 0, 0);
                // The -90° Y turn sends local z to world -x, so x runs -0.001..0.0615, and local x
                // runs along world z 0..1.
                poseStack.mulPose(Axis.YP.rotationDegrees(-90));
            }
            case WEST -> {
                // Placed on west face (binds on -x axis) - no extrusion
                poseStack.translate((15 * PIXEL) + OFFSET, 0, 1);
                // Translating to z=1 before the +90° Y turn sends local z to world +x, so x runs
                // 0.9385..1.001, and local x to world z 1..0.
                poseStack.mulPose(Axis.YP.rotationDegrees(90));
            }
        }
    }
}
