/*
 * Declares the client-only settings for grid line transparency, the action-bar progress toggle and
 * the sub-plate background style, collected into one spec that the client entry point registers as
 * a CLIENT config. Each value is read through its handle's get() when used, as the grid renderer
 * does for the line alpha.
 */
package com.zenmevio.textplates;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class TextPlatesClientConfig {
    /**
     * Shared by every field initializer below; static fields initialize top to bottom, so each
     * define call adds its entry before SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue GRID_LINE_ALPHA = BUILDER
            .comment("Alpha transparency of the grid overlay lines (0.0 - 1.0)")
            .defineInRange("gridLineAlpha", 0.5, 0.0, 1.0);

    public static final ModConfigSpec.BooleanValue SHOW_ACTION_BAR_PROGRESS = BUILDER
            .comment("Whether to show typing progress in the action bar")
            .define("showActionBarProgress", true);

    public static final ModConfigSpec.EnumValue<BackgroundMode> BACKGROUND_MODE = BUILDER
            .comment("Background rendering mode: NONE (no background), SOLID_COLOR (configurable RGB), TEXTURE (configurable texture)")
            .defineEnum("backgroundMode", BackgroundMode.NONE);

    /**
     * Each channel is an integer from 0 to 255; the defaults of 255, 255 and 255 give white.
     */
    public static final ModConfigSpec.IntValue BACKGROUND_COLOR_R = BUILDER
            .comment("Red component of solid color background (0-255)")
            .defineInRange("backgroundColorR", 255, 0, 255);

    public static final ModConfigSpec.IntValue BACKGROUND_COLOR_G = BUILDER
            .comment("Green component of solid color background (0-255)")
            .defineInRange("backgroundColorG", 255, 0, 255);

    public static final ModConfigSpec.IntValue BACKGROUND_COLOR_B = BUILDER
            .comment("Blue component of solid color background (0-255)")
            .defineInRange("backgroundColorB", 255, 0, 255);

    public static final ModConfigSpec.ConfigValue<String> BACKGROUND_TEXTURE = BUILDER
            .comment("Texture path for texture background mode (e.g., 'minecraft:block/white_concrete')")
            .define("backgroundTexture", "minecraft:block/white_concrete");

    /**
     * Must stay the last field: build() captures only the entries defined before it runs, so a
     * value declared after this line would be missing from the registered spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /** Background rendering modes for sub-plates. */
    public enum BackgroundMode {
        /** No background (transparent) */
        NONE,
        /** Solid color (configurable RGB) */
        SOLID_COLOR,
        /** Texture (configurable resource location) */
        TEXTURE
    }
}
