// Stand-in for the host (NeoForge): where a payload arrived.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The receiving side's player. */
    Player player();

    /** Stand-in: runs the task at once, as on the main thread. */
    void enqueueWork(Runnable task);
}
