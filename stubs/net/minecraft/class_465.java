// Stand-in for Minecraft's HandledScreen (with Screen's title and text renderer): the client's view of a screen handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final class_2561 field_22785;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");
    protected final class_327 field_22793 = new class_327();
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected int field_25267 = 8;
    private int width;
    private int height;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        // The handler and inventory are dropped; Minecraft's screen keeps the handler.
        this.field_22785 = title;
    }

    /** What opening the screen in a window of that size does. */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        method_25426();
    }

    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    /** Blurs what lies behind the screen, which the game refuses to do twice in a frame, then draws the background. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (context.drawn.contains("blur")) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        context.drawn.add("blur");
        method_2389(context, delta, mouseX, mouseY);
    }

    /** Draws the background, then the foreground, whose coordinates are relative to the screen's x and y, as the game translates them. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws no slots or items, unlike Minecraft's screen.
        method_25420(context, mouseX, mouseY, delta);
        method_2388(context, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected abstract void method_2388(class_332 context, int mouseX, int mouseY);

    /** No slot is hovered in the stand-in, so there is no tooltip. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }
}
