/*
 * Block entity for one plate block: it holds an ordered list of sub-plates and a horizontal
 * rotation in degrees. Each change (add, remove, clear, rotation) marks the entity dirty and, on
 * the server, sends a block update. That update carries getUpdateTag, which reuses the same NBT
 * written when saving. Pixel lookups scan the list from its end, so the newest plate covering a
 * pixel wins. canPlaceAt checks the size's position rule plus overlap, while addSubPlate checks
 * overlap only.
 */
package com.zenmevio.textplates.content.blockentities;

import com.zenmevio.textplates.data.PlateSize;
import com.zenmevio.textplates.data.SubPlate;
import com.zenmevio.textplates.registries.TPBlockEntityTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TextPlateBlockEntity extends BlockEntity {

    private static final String TAG_PLATES = "plates";
    private static final String TAG_ROTATION = "rotation";

    /**
     * List order is the stacking order: later entries count as on top in the reverse scans below.
     */
    private final List<SubPlate> subPlates = new ArrayList<>();
    private int horizontalRotation = 0;

    public TextPlateBlockEntity(BlockPos pos, BlockState state) {
        super(TPBlockEntityTypes.TEXT_PLATE.get(), pos, state);
    }

    public List<SubPlate> getSubPlates() {
        // Callers get a read-only view, so changes go through the methods here, which mark the
        // entity dirty and sync it.
        return Collections.unmodifiableList(subPlates);
    }

    /**
     * If the new plate overlaps any existing one, it is rejected, and the list, dirty flag and
     * clients are left untouched.
     */
    public boolean addSubPlate(SubPlate plate) {
        // Check for overlap
        for (SubPlate existing : subPlates) {
            if (existing.overlaps(plate)) {
                return false;
            }
        }

        subPlates.add(plate);
        setChanged();
        syncToClients();
        return true;
    }

    /**
     * Removes only the topmost plate containing the pixel and returns it, or returns null when no
     * plate covers that pixel.
     */
    public SubPlate removeSubPlateAt(int pixelX, int pixelY) {
        // Remove in reverse order to get the topmost plate
        for (int i = subPlates.size() - 1; i >= 0; i--) {
            SubPlate plate = subPlates.get(i);
            if (plate.containsPixel(pixelX, pixelY)) {
                subPlates.remove(i);
                setChanged();
                syncToClients();
                return plate;
            }
        }
        return null;
    }

    /**
     * Same newest-first scan as removeSubPlateAt, without removing anything.
     */
    public SubPlate getSubPlateAt(int pixelX, int pixelY) {
        for (int i = subPlates.size() - 1; i >= 0; i--) {
            SubPlate plate = subPlates.get(i);
            if (plate.containsPixel(pixelX, pixelY)) {
                return plate;
            }
        }
        return null;
    }

    public boolean canPlaceAt(PlateSize size, int gridX, int gridY) {
        if (!size.isValidPosition(gridX, gridY)) {
            return false;
        }

        // This plate exists only for the overlap test: its colour is irrelevant and it is never
        // stored.
        SubPlate testPlate = SubPlate.colored(size, gridX, gridY, 0);
        for (SubPlate existing : subPlates) {
            if (existing.overlaps(testPlate)) {
                return false;
            }
        }
        return true;
    }

    public void clear() {
        subPlates.clear();
        setChanged();
        syncToClients();
    }

    public boolean isEmpty() {
        return subPlates.isEmpty();
    }

    public int getHorizontalRotation() {
        return horizontalRotation;
    }

    public void setHorizontalRotation(int rotation) {
        // Java's % keeps the sign of the dividend, so the +360 folds negative values into range.
        // For example, -90 becomes -90, then 270, then 270; 450 becomes 90, then 450, then 90.
        this.horizontalRotation = ((rotation % 360) + 360) % 360;
        setChanged();
        syncToClients();
    }

    private void syncToClients() {
        // With no level, or on the client, changes stay local and nothing is sent.
        if (level != null && !level.isClientSide) {
            // Passing the same old and new state asks the level to resend this block, which sends
            // the packet from getUpdatePacket.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);

        // Save sub-plates
        ListTag platesTag = new ListTag();
        for (SubPlate plate : subPlates) {
            // Plates are written in list order, so stacking order survives a reload or sync.
            platesTag.add(plate.toNbt());
        }
        tag.put(TAG_PLATES, platesTag);
        tag.putInt(TAG_ROTATION, horizontalRotation);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        // Load sub-plates
        subPlates.clear();
        // Without a plates list, the entity loads with no plates.
        if (tag.contains(TAG_PLATES, Tag.TAG_LIST)) {
            ListTag platesTag = tag.getList(TAG_PLATES, Tag.TAG_COMPOUND);
            for (int i = 0; i < platesTag.size(); i++) {
                subPlates.add(SubPlate.fromNbt(platesTag.getCompound(i)));
            }
        }
        // A missing rotation reads as 0, and the stored value is used as-is without being
        // normalised again.
        horizontalRotation = tag.getInt(TAG_ROTATION);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // The update tag is the full saved state, so a client always receives every plate and the
        // rotation together.
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet built here carries the data from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
