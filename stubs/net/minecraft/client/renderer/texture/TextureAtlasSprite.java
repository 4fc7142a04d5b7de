// Stand-in for the host (Minecraft): a texture's UV rectangle in the block atlas (32x32 slots).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private static final float SLOT = 1 / 32f;
    private final float u0, v0;

    public TextureAtlasSprite(int slot) {
        this.u0 = slot % 32 * SLOT;
        this.v0 = slot / 32 * SLOT;
    }

    public float getU0() {
        return u0;
    }

    public float getU1() {
        return u0 + SLOT;
    }

    public float getV0() {
        return v0;
    }

    public float getV1() {
        return v0 + SLOT;
    }
}
