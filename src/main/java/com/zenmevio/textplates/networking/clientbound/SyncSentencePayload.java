/*
 * Carries a player's sentence text and current index from server to client and writes both into
 * the client player's sentence attachment. The second constructor builds the payload straight from
 * a TextPlateSentence.
 */
package com.zenmevio.textplates.networking.clientbound;

import com.zenmevio.textplates.TextPlates;
import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.registries.TPAttachmentTypes;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-bound packet that syncs the player's sentence data to client.
 */
public record SyncSentencePayload (String sentence, int currentIndex) implements CustomPacketPayload {

	public static final Type<SyncSentencePayload> TYPE =
			new Type<> (TextPlates.rl ("sync_sentence"));

	/**
	 * The wire order is the sentence string, then the index int, and both sides decode in this
	 * order, so reordering either entry breaks reading.
	 */
	public static final StreamCodec<ByteBuf, SyncSentencePayload> STREAM_CODEC =
			StreamCodec.composite (
					ByteBufCodecs.STRING_UTF8, SyncSentencePayload::sentence,
					ByteBufCodecs.INT, SyncSentencePayload::currentIndex,
					SyncSentencePayload::new
			);

	/**
	 * Creates a payload from a TextPlateSentence.
	 */
	public SyncSentencePayload (TextPlateSentence data) {
		this (data.getSentence (), data.getCurrentIndex ());
	}

	@Override
	public Type<? extends CustomPacketPayload> type () {
		return TYPE;
	}

	public void handle (IPayloadContext context) {
		// enqueueWork moves the update off the network thread onto the main client thread before
		// the player's data is touched.
		context.enqueueWork (() -> {
			// This runs on the client - update the player's attachment data
			var player = context.player ();
			var sentenceData = player.getData (TPAttachmentTypes.SENTENCE);
			sentenceData.setSentence (sentence);
			sentenceData.setCurrentIndex (currentIndex);
		});
	}
}
