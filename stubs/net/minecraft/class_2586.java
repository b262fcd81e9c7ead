// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
    }

    /** Nothing is written to disk in the stand-in. */
    public void method_5431() {
    }

    /** As the game does: a block entity that is an inventory drops its contents when its block is replaced. */
    public void method_66473(class_2338 pos, class_2680 oldState) {
        if (this instanceof class_1263 inventory) {
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_2248.method_9577(field_11863, pos, inventory.method_5438(slot));
            }
        }
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    /** What saving the world does with the block entity. */
    public void write(class_11372 view) {
        method_11007(view);
    }

    /** What loading the world does with the block entity. */
    public void read(class_11368 view) {
        method_11014(view);
    }
}
