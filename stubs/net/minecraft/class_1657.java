// Stand-in for Minecraft's PlayerEntity: a living entity with an inventory and the screen it has open.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661(this);
    public class_1703 currentScreenHandler;
    public class_2561 currentScreenTitle;
    private int syncId;

    public class_1657(class_238 box) {
        super(box, 20);
    }

    public OptionalInt method_17355(class_3908 factory) {
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        currentScreenHandler = handler;
        currentScreenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }
}
