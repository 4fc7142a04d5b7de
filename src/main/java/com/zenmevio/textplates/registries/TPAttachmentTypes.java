package com.zenmevio.textplates.registries;

import com.mojang.serialization.Codec;
import com.zenmevio.textplates.data.TextPlateSentence;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.Nullable;

public final class TPAttachmentTypes {

	/**
	 * serialize saves each attachment with the player's data, and copyOnDeath carries it over to
	 * the respawned player.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
			DeferredRegister.create (NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "textplates");

	/**
	 * Sentence data attached to players (persists to disk, kept on death).
	 */
	public static final Supplier<AttachmentType<TextPlateSentence>> SENTENCE =
			ATTACHMENT_TYPES.register ("sentence", () -> AttachmentType.builder (TextPlateSentence::new)
					.serialize (TextPlateSentence.CODEC)
					.copyOnDeath ()
					.build ());

	/**
	 * Currently selected paint face for the player (persists to disk, kept on death).
	 * Value is a Direction index (0-5 for faces, -1 for particle mode).
	 */
	public static final Supplier<AttachmentType<Integer>> SELECTED_PAINT_FACE =
			ATTACHMENT_TYPES.register ("selected_paint_face", () -> AttachmentType.builder (() -> - 1)
					.serialize (Codec.INT)
					.copyOnDeath ()
					.build ());

	/**
	 * Converts a face index to a Direction, or null for particle mode.
	 *
	 * @param index Face index (0-5) or -1 for particle mode
	 * @return Direction or null if particle mode
	 */
	@Nullable
	public static Direction getFaceFromIndex (int index) {
		// Any index outside 0..5, not only -1, maps to particle mode (null).
		if (index < 0 || index >= Direction.values ().length) {
			return null; // Particle mode
		}
		// Indices follow Direction enum order: down, up, north, south, west, east.
		return Direction.values () [index];
	}

	/**
	 * Gets the display name for a face index.
	 *
	 * @param index Face index (0-5) or -1 for particle mode
	 * @return Display name of the face
	 */
	public static String getFaceDisplayName (int index) {
		// Any negative index is shown as particle mode.
		if (index < 0) {
			return "PARTICLE";
		}
		return Direction.values () [index].getSerializedName ().toUpperCase ();
	}

	/**
	 * Cycles to next face (or particle mode at the end).
	 *
	 * @param current Current face index
	 * @return Next face index
	 */
	public static int cycleNextFace (int current) {
		// Example: 5 steps to 6, past the last Direction, so it wraps to -1. Then -1 steps to 0.
		current++;
		if (current >= Direction.values ().length) {
			return - 1; // Cycle to particle mode
		}
		return current;
	}

	/**
	 * Cycles to previous face (or particle mode from start).
	 *
	 * @param current Current face index
	 * @return Previous face index
	 */
	public static int cyclePrevFace (int current) {
		// Example: 0 steps to -1 (particle mode). Then -1 steps to -2, which wraps to 5, the last
		// Direction.
		current--;
		if (current < - 1) {
			return Direction.values ().length - 1; // Cycle to last face
		}
		return current;
	}
}
