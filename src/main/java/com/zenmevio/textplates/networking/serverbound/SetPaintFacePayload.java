/*
 * Carries a paint-face index from client to server as one int; on arrival, handle queues work that
 * stores the index on the sending player's SELECTED_PAINT_FACE attachment.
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
 * Server-bound packet that sets the player's selected paint face (-1 particle, 0..5 a Direction).
 */
public record SetPaintFacePayload (int faceIndex) implements CustomPacketPayload {

	/**
	 * Its id is textplates:set_paint_face; LoadTest checks it is registered as a server-bound
	 * payload.
	 */
	public static final Type<SetPaintFacePayload> TYPE =
			new Type<> (TextPlates.rl ("set_paint_face"));

	/**
	 * Writes the record as a single INT and reads it back through the canonical constructor.
	 */
	public static final StreamCodec<ByteBuf, SetPaintFacePayload> STREAM_CODEC =
			StreamCodec.composite (
					ByteBufCodecs.INT, SetPaintFacePayload::faceIndex,
					SetPaintFacePayload::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type () {
		return TYPE;
	}

	public void handle (IPayloadContext context) {
		// enqueueWork defers the attachment write to the main thread instead of running it on the
		// network thread.
		context.enqueueWork (() -> {
			// This runs on the server
			var player = context.player ();
			// The attachment is set only for a server-side player.
			if (player instanceof ServerPlayer) {
				player.setData (TPAttachmentTypes.SELECTED_PAINT_FACE, faceIndex);
			}
		});
	}
}
