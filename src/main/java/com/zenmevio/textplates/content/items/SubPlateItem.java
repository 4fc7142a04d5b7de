/*
 * Item that places sub-plates of one fixed PlateSize. Used in the air on the client, it opens the
 * sentence screen. Used on a block, it adds a plate to an existing text plate, either the clicked
 * block or the block in front of the clicked face. Otherwise, on the server, it places a new text
 * plate facing the clicked face and adds a plate to that. Each plate's grid position comes from
 * the hit point mapped onto the face. Its character is the next one from the player's sentence
 * attachment, which then advances and is synced back. Its paint is the block held in the offhand.
 */
package com.zenmevio.textplates.content.items;

import com.zenmevio.textplates.TextPlatesClient;
import com.zenmevio.textplates.content.blockentities.TextPlateBlockEntity;
import com.zenmevio.textplates.content.blocks.TextPlateBlock;
import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.networking.clientbound.SyncSentencePayload;
import com.zenmevio.textplates.registries.TPAttachmentTypes;
import com.zenmevio.textplates.registries.TPBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class SubPlateItem extends Item {

    private final PlateSize size;

    public SubPlateItem(PlateSize size, Item.Properties properties) {
        super(properties);
        this.size = size;
    }

    public PlateSize getSize() {
        return size;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        // On the server, the default item use applies; only the client opens the screen and
        // reports success.
        if (!level.isClientSide) {
            return super.use(level, player, usedHand);
        }
        // Open sentence GUI on client
        TextPlatesClient.openSentenceScreen();
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(usedHand), true);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos clickedPos = context.getClickedPos();
        Direction face = context.getClickedFace();
        BlockState clickedState = level.getBlockState(clickedPos);

        // Clicking a plate block adds to it instead of placing a new block.
        if (clickedState.is(TPBlocks.TEXT_PLATE.get()))
            return placeOnPlate(context, clickedPos, clickedState);

        // The block in front of the clicked face is checked too, so clicking the wall behind an
        // existing plate adds to that plate.
        BlockPos placePos = clickedPos.relative(face);
        BlockState placeState = level.getBlockState(placePos);

        if (placeState.is(TPBlocks.TEXT_PLATE.get()))
            return placeOnPlate(context, placePos, placeState);

        // Both checks run on client and server alike, so the client also reports FAIL for a spot
        // that is blocked or lacks a sturdy supporting face.
        if (!placeState.canBeReplaced())
            return InteractionResult.FAIL;

        if (!clickedState.isFaceSturdy(level, clickedPos, face))
            return InteractionResult.FAIL;

        // Only the server creates the block and plate; the client just returns success.
        if (!level.isClientSide) {
            BlockState newState = TPBlocks.TEXT_PLATE.get().defaultBlockState().setValue(TextPlateBlock.FACING, face);

            level.setBlock(placePos, newState, Block.UPDATE_ALL);

            if (level.getBlockEntity(placePos) instanceof TextPlateBlockEntity be) {
                // Floor and ceiling plates take their rotation from the direction the player
                // faces. For example, facing NORTH gives 180 and EAST gives 270. Wall plates keep
                // the default of 0.
                if (face == Direction.UP || face == Direction.DOWN) {
                    var rotation = switch (context.getHorizontalDirection()) {
                        case SOUTH -> 0;
                        case WEST -> 90;
                        case NORTH -> 180;
                        case EAST -> 270;
                        default -> 0;
                    };

                    be.setHorizontalRotation(rotation);
                }

                addSubPlate(be, face, context.getClickLocation(), placePos, context.getPlayer());
            }
        }

        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    private InteractionResult placeOnPlate(UseOnContext context, BlockPos pos, BlockState state) {
        Level level = context.getLevel();

        if (level.getBlockEntity(pos) instanceof TextPlateBlockEntity be) {
            Direction facing = state.getValue(TextPlateBlock.FACING);

            // Only the server validates and adds the plate, so FAIL is returned only there; the
            // client reports success for any plate block it finds.
            if (!level.isClientSide)
                if (!addSubPlate(be, facing, context.getClickLocation(), pos, context.getPlayer()))
                    return InteractionResult.FAIL;

            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        // Reached when the block has no TextPlateBlockEntity at that position.
        return InteractionResult.FAIL;
    }

    private boolean addSubPlate(TextPlateBlockEntity be, Direction facing, Vec3 hitVec, BlockPos pos, Player player) {
        int pixelX, pixelY;

        // A LARGE plate always starts at 0,0, wherever the face was hit.
        if (size == PlateSize.LARGE) {
            pixelX = 0;
            pixelY = 0;
        } else {
            // Calculate pixel position from hit location
            int[] gridPos = calculateGridPosition(pos, facing, hitVec, size);
            pixelX = gridPos[0];
            pixelY = gridPos[1];
        }

        // Check if position is valid
        if (!be.canPlaceAt(size, pixelX, pixelY)) {
            return false;
        }

        // Get character and paint from player
        int color = 0xFF000000;
        char character = ' ';
        Block paint = null;
        @Nullable Direction paintFace = null;

        // With no player, the plate gets a space and no paint.
        if (player != null) {
            // Get character from sentence
            TextPlateSentence sentence = player.getData(TPAttachmentTypes.SENTENCE);
            // Once the sentence is complete, the character stays a space and the index is left
            // alone.
            if (!sentence.isComplete()) {
                character = sentence.getCurrentChar();
                sentence.advanceIndex();
                // The sentence was changed on the server, so the owning player is sent the new
                // state to keep their client copy in step.
                if (player instanceof ServerPlayer serverPlayer)
                    PacketDistributor.sendToPlayer(serverPlayer, new SyncSentencePayload(sentence));
            }

            // Get paint from offhand block if available
            ItemStack offhandStack = player.getOffhandItem();
            // Any offhand item that is not a block item leaves the plate unpainted. The face used
            // for painting is taken from the player's stored SELECTED_PAINT_FACE index.
            if (offhandStack.getItem() instanceof BlockItem blockItem) {
                paint = blockItem.getBlock();
                int faceIndex = player.getData(TPAttachmentTypes.SELECTED_PAINT_FACE);
                paintFace = TPAttachmentTypes.getFaceFromIndex(faceIndex);
            }
        }

        SubPlate plate;
        // Sizes with text get the character; other sizes get a plain coloured plate.
        if (size.hasText()) {
            plate = SubPlate.withCharacter(size, pixelX, pixelY, character, color, paint, paintFace);
        } else {
            plate = SubPlate.colored(size, pixelX, pixelY, color, paint, paintFace);
        }

        return be.addSubPlate(plate);
    }

    /**
     * Converts the hit point into block-local coordinates and picks the two axes lying in the
     * plane of the facing, giving u and v in 0 to 1. These are scaled to the 16-pixel grid and
     * clamped. For example, on SOUTH with localX 0.3 and localY 0.8, u is 0.7 and v is 0.2, giving
     * 11 and 3; for a size of 8 pixels, maxPos is 8, so the result is 8, 3.
     */
    private int[] calculateGridPosition(BlockPos pos, Direction facing, Vec3 hitVec, PlateSize size) {
        // Get hit position relative to block
        double localX = hitVec.x - pos.getX();
        double localY = hitVec.y - pos.getY();
        double localZ = hitVec.z - pos.getZ();

        // Convert to UV coordinates based on face
        double u, v;
        switch (facing) {
            case SOUTH -> {
                u = 1.0 - localX;
                v = 1.0 - localY;
            }
            case WEST -> {
                u = 1.0 - localZ;
                v = 1.0 - localY;
            }
            case NORTH -> {
                u = localX;
                v = 1.0 - localY;
            }
            case EAST -> {
                u = localZ;
                v = 1.0 - localY;
            }
            case DOWN -> {
                u = localX;
                v = localZ;
            }
            case UP -> {
                u = localX;
                v = 1.0 - localZ;
            }
            default -> {
                u = v = 0;
            }
        }

        // Clamp to valid range based on plate size
        int maxPos = 16 - size.getPixels();
        int gridX = Math.max(0, Math.min(maxPos, (int) (u * 16)));
        int gridY = Math.max(0, Math.min(maxPos, (int) (v * 16)));

        return new int[] { gridX, gridY };
    }
}
