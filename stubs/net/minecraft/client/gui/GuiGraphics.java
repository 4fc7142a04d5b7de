// Stand-in for the host (Minecraft): records each string drawn, so that a run can read the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(String text, int x, int y, int color) {}

    public void drawString(Font font, String text, int x, int y, int color) {
        drawn.add(new Drawn(text, x, y, color));
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        drawString(font, text.getString(), centerX, y, color);
    }
}
