/*
 * Registers the three custom payloads when the mod bus fires: two travel from client to server and
 * one from server to client. Each registration pairs a payload type with its stream codec, and
 * each handler passes the received payload and its context to that payload's own handle method.
 */
package com.zenmevio.textplates.networking;

import com.zenmevio.textplates.networking.clientbound.SyncSentencePayload;
import com.zenmevio.textplates.networking.serverbound.SetPaintFacePayload;
import com.zenmevio.textplates.networking.serverbound.SetSentencePayload;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Handles registration of all Text Plates network payloads on the mod event bus.
 * This class is automatically registered via @EventBusSubscriber.
 */

@EventBusSubscriber (modid = "textplates", bus = EventBusSubscriber.Bus.MOD)
public class TPNetworkEvents {

	@SubscribeEvent
	public static void registerPayloads (final RegisterPayloadHandlersEvent event) {
		var registrar = event.registrar ("textplates");

		// Serverbound packets
		registrar.playToServer (
				SetSentencePayload.TYPE,
				SetSentencePayload.STREAM_CODEC,
				(payload, context) -> payload.handle (context)
		);

		// playToServer accepts this payload only from a client, so SetPaintFacePayload.handle
		// always receives a server-side context.
		registrar.playToServer (
				SetPaintFacePayload.TYPE,
				SetPaintFacePayload.STREAM_CODEC,
				(payload, context) -> payload.handle (context)
		);

		// Clientbound packets
		registrar.playToClient (
				SyncSentencePayload.TYPE,
				SyncSentencePayload.STREAM_CODEC,
				(payload, context) -> payload.handle (context)
		);
	}
}
