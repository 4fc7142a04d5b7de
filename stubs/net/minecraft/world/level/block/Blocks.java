// Stand-in for the host (Minecraft): the few vanilla blocks a run needs.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Holds only three blocks, where Minecraft's Blocks defines every vanilla block.
 */
public final class Blocks {
    public static final Block AIR = register("air", Properties.of().replaceable().air());
    public static final Block STONE = register("stone", Properties.of());
    public static final Block OAK_PLANKS = register("oak_planks", Properties.of());

    private static Block register(String name, Properties properties) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(name), new Block(properties));
    }

    private Blocks() {}
}
