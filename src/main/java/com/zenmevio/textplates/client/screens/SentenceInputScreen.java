/*
 * Client screen where the player edits their sentence. init copies the sentence stored on the
 * local player's SENTENCE attachment into a 256-character text field. confirm sends the field text
 * to the server in a SetSentencePayload, writes the same text into the local attachment, and
 * closes the screen. The clear button only empties the field, Enter confirms, and Escape closes
 * without changing anything.
 */
package com.zenmevio.textplates.client.screens;

import com.zenmevio.textplates.data.TextPlateSentence;
import com.zenmevio.textplates.networking.serverbound.SetSentencePayload;
import com.zenmevio.textplates.registries.TPAttachmentTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

public class SentenceInputScreen extends Screen {

    private static final int FIELD_WIDTH = 250;
    private static final int FIELD_HEIGHT = 20;

    private EditBox sentenceField;
    private Button confirmButton;
    private Button clearButton;

    public SentenceInputScreen() {
        super(Component.translatable("gui.textplates.sentence_input.title"));
    }

    @Override
    protected void init() {
        // Get current sentence from player
        var player = Minecraft.getInstance().player;
        // Starts empty, so the field still gets a value when there is no local player to read
        // from.
        String currentSentence = "";

        if (player != null) {
            TextPlateSentence data = player.getData(TPAttachmentTypes.SENTENCE);
            currentSentence = data.getSentence();
        }

        // Widgets are placed around the screen centre. On a 400-wide screen, centerX is 200, so
        // the 250-wide field spans x 75 to 325 and its top sits 20 pixels above the centre; the
        // buttons sit 15 pixels below the centre.
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // Sentence input field
        this.sentenceField = new EditBox(
                this.font,
                centerX - FIELD_WIDTH / 2,
                centerY - FIELD_HEIGHT,
                FIELD_WIDTH,
                FIELD_HEIGHT,
                Component.literal("Sentence")
        );
        // The cap is set before setValue, so a stored sentence longer than 256 characters is cut
        // to fit when it is loaded into the field.
        this.sentenceField.setMaxLength(256);
        this.sentenceField.setValue(currentSentence);
        this.sentenceField.setFocused(true);
        this.addRenderableWidget(this.sentenceField);

        // Confirm button
        this.confirmButton = Button.builder(
                Component.translatable("gui.textplates.confirm"),
                button -> confirm()
        ).bounds(centerX - 105, centerY + 15, 100, 20).build();
        this.addRenderableWidget(this.confirmButton);

        // Clear button
        this.clearButton = Button.builder(
                Component.translatable("gui.textplates.clear"),
                button -> clear()
        ).bounds(centerX + 5, centerY + 15, 100, 20).build();
        this.addRenderableWidget(this.clearButton);

        // Making the field the initial focus sends typing straight into it, without a click first.
        this.setInitialFocus(this.sentenceField);
    }

    private void confirm() {
        // The text is sent exactly as typed, and an empty field is sent as an empty sentence.
        String sentence = this.sentenceField.getValue();

        // Send to server
        PacketDistributor.sendToServer(new SetSentencePayload(sentence));

        // Also update client-side for immediate feedback
        var player = Minecraft.getInstance().player;
        // With no local player, only the packet above takes effect, and the client copy is updated
        // later by whatever the server sends back.
        if (player != null) {
            TextPlateSentence data = player.getData(TPAttachmentTypes.SENTENCE);
            data.setSentence(sentence);
        }

        // Closing happens only after both the packet and the local write.
        this.onClose();
    }

    private void clear() {
        // Only the field changes; the stored sentence on both sides stays as it was until confirm
        // runs.
        this.sentenceField.setValue("");
        this.sentenceField.setFocused(true);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The widgets are drawn first, then the title and instructions are drawn above the field,
        // at 50 and 35 pixels above the centre.
        super.render(graphics, mouseX, mouseY, partialTick);

        // Title
        graphics.drawCenteredString(
                this.font,
                this.title,
                this.width / 2,
                this.height / 2 - 50,
                0xFFFFFF
        );

        // Instructions
        graphics.drawCenteredString(
                this.font,
                Component.translatable("gui.textplates.instructions"),
                this.width / 2,
                this.height / 2 - 35,
                0xAAAAAA
        );
    }

    /**
     * Enter and Escape are handled before super, and returning true consumes them, so the edit box
     * never receives them.
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Handle Enter key to confirm
        if (keyCode == 257 || keyCode == 335) { // Enter or Numpad Enter
            confirm();
            return true;
        }

        // Handle Escape to close without saving
        if (keyCode == 256) { // Escape
            this.onClose();
            return true;
        }

        // All other keys go to the default handling, which passes typing and editing keys to the
        // focused field.
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while the screen is open.
        return false;
    }
}
