// Stand-in for the host (NeoForge): payloads registered per direction with their codec and handler.
package net.neoforged.neoforge.network.event;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends Event {
    /** Stand-in: what was registered, read by PacketDistributor. */
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_CLIENT = new HashMap<>();

    /**
     * The version is ignored and every registrar writes into the same static maps, whereas
     * NeoForge keeps the version per registrar for network negotiation.
     */
    public Registrar registrar(String version) {
        return new Registrar();
    }

    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, Handler<T> handler) {}

    public interface Handler<T extends CustomPacketPayload> {
        void handle(T payload, IPayloadContext context);
    }

    public static final class Registrar {
        public <T extends CustomPacketPayload> Registrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, Handler<T> handler) {
            TO_SERVER.put(type, new Registration<>(codec, handler));
            return this;
        }

        public <T extends CustomPacketPayload> Registrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, Handler<T> handler) {
            TO_CLIENT.put(type, new Registration<>(codec, handler));
            return this;
        }
    }
}
