// Stand-in for the host (Minecraft): a block's sounds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType();
}
