// Stand-in for the host (NeoForge): encodes a payload on a ByteBuf, decodes it and calls its handler on the other side.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.Registration;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Encodes, decodes and handles the payload within the same call, enqueued work included, where
 * NeoForge sends it over the connection and runs enqueued work later on the main thread.
 */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(RegisterPayloadHandlersEvent.TO_SERVER, payload, Minecraft.getInstance().player.peer);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(RegisterPayloadHandlersEvent.TO_CLIENT, payload, player.peer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, Registration<?>> registered, T payload, Player receiver) {
        Registration<T> registration = (Registration<T>) registered.get(payload.type());
        if (registration == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for this direction");
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext() {
            @Override
            public Player player() {
                return receiver;
            }

            @Override
            public void enqueueWork(Runnable task) {
                task.run();
            }
        });
    }

    private PacketDistributor() {}
}
