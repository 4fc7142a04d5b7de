// Stand-in for the host (Minecraft): a random source.
package net.minecraft.util;

public interface RandomSource {
    static RandomSource create() {
        return new RandomSource() {};
    }
}
