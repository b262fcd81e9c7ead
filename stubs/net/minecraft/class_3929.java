// Stand-in for Minecraft's HandledScreens: the screen provider registered for each screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A second registration replaces the first silently; Minecraft's throws instead.
        PROVIDERS.put(type, provider);
    }

    /** What the client does when the server opens a handler: makes the screen registered for the handler's type. */
    @SuppressWarnings("unchecked")
    public static class_465<?> open(class_1703 handler, class_1661 inventory, class_2561 title) {
        return ((class_3930<class_1703, ?>) PROVIDERS.get(handler.type)).create(handler, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
