// Stand-in for Minecraft's DrawContext: keeps what was drawn instead of drawing it.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        try (InputStream in = class_332.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            // A missing or unreadable texture throws here, where the game draws its
            // missing-texture pattern instead.
            if (in == null || ImageIO.read(in) == null) {
                throw new IllegalArgumentException("Missing or unreadable texture " + texture);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        drawn.add(String.format("texture %s at %d,%d, %dx%d of %dx%d", texture, x, y, width, height, textureWidth, textureHeight));
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d, colour %08X", text.getString(), x, y, color));
        return x + textRenderer.method_27525(text);
    }
}
