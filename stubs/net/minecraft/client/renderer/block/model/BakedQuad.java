// Stand-in for the host (Minecraft): one face quad of a model.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedQuad(TextureAtlasSprite sprite) {
    public TextureAtlasSprite getSprite() {
        return sprite;
    }
}
