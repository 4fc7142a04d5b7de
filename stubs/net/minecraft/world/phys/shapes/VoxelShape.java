// Stand-in for the host (Minecraft): a block's outline, one box in block space (0..1).
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {}
