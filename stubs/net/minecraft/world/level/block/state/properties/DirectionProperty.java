// Stand-in for the host (Minecraft): a property holding a Direction.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    private DirectionProperty(String name) {
        super(name, List.of(Direction.values()));
    }

    /** All six directions. */
    public static DirectionProperty create(String name) {
        return new DirectionProperty(name);
    }
}
