// Stand-in for the host (Minecraft): a packet for one kind of listener.
package net.minecraft.network.protocol;

public interface Packet<T> {}
