// Stand-in for the host (Minecraft): the game's built-in registries that the mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    /**
     * Air is the default key, but this class registers no air, so an unknown id gives null until
     * minecraft:air is registered.
     */
    public static final Registry<Block> BLOCK = new Registry<>("block", ResourceLocation.parse("air"));
    public static final Registry<Item> ITEM = new Registry<>("item", null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type", null);
    public static final Registry<MenuType<?>> MENU = new Registry<>("menu", null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative_mode_tab", null);

    private BuiltInRegistries() {}
}
