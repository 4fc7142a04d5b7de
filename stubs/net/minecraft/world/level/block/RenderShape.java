// Stand-in for the host (Minecraft): how the game draws a block.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
