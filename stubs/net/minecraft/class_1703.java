// Stand-in for Minecraft's ScreenHandler: the slots of an open screen, on the server side.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** Nothing to send: the stand-in has no network. */
    public void method_7623() {
    }

    /** Moves the stack into slots start to end (from the end when asked): onto equal stacks first, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 present = slot.method_7677();
                int room = Math.min(slot.method_7676(stack) - present.method_7947(), stack.method_7947());
                if (room <= 0) {
                    continue;
                }
                if (pass == 0 && !present.method_7960() && stack.method_7946() && class_1799.method_31577(present, stack)) {
                    present.method_7933(room);
                    stack.method_7934(room);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && present.method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(room));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
