// Stand-in for the host (Minecraft): a menu type.
package net.minecraft.world.inventory;

public class MenuType<T> {}
