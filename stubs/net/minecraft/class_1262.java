// Stand-in for Minecraft's Inventories: helpers over a list of stacks.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && amount > 0 ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        Map<Integer, class_1799> items = new HashMap<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                items.put(slot, stacks.get(slot).method_7972());
            }
        }
        // Stacks are stored as a map from slot number to a copied stack, not as the game's saved
        // list of items with a Slot entry.
        view.data.put("Items", items);
    }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        ((Map<Integer, class_1799>) view.data.getOrDefault("Items", Map.of())).forEach((slot, stack) -> {
            if (slot < stacks.size()) {
                stacks.set(slot, stack.method_7972());
            }
        });
    }
}
