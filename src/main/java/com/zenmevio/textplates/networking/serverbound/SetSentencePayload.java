/*
 * Sends sentence text from client to server and stores it in the sending player's sentence
 * attachment. Only the sentence is carried, so this payload never sets the stored current index.
 */
package com.zenmevio.textplates.networking.serverbound;

import com.zenmevio.textplates.TextPlates;
import com.zenmevio.textplates.registries.TPAttachmentTypes;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-bound packet that sets the player's sentence.
 */
public record SetSentencePayload (String sentence) implements CustomPacketPayload {

	public static final Type<SetSentencePayload> TYPE =
			new Type<> (TextPlates.rl ("set_sentence"));

	public static final StreamCodec<ByteBuf, SetSentencePayload> STREAM_CODEC =
			StreamCodec.composite (
					ByteBufCodecs.STRING_UTF8, SetSentencePayload::sentence,
					SetSentencePayload::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type () {
		return TYPE;
	}

	public void handle (IPayloadContext context) {
		// The work runs on the server main thread rather than the network thread.
		context.enqueueWork (() -> {
			// This runs on the server
			var player = context.player ();
			// The attachment is changed only when the context player is a ServerPlayer; for any
			// other player the handler does nothing.
			if (player instanceof ServerPlayer) {
				var sentenceData = player.getData (TPAttachmentTypes.SENTENCE);
				sentenceData.setSentence (sentence);
			}
		});
	}
}
